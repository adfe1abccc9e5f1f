// Stand-in for Android-PickerView's options picker: a dialog of up to three linked wheels that reports the chosen indexes.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    private ArrayList<T> options1Items;
    private ArrayList<List<T>> options2Items;
    private ArrayList<List<List<T>>> options3Items;
    private final boolean[] cyclic = new boolean[3];
    private final int[] selected = new int[3];
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    /**
     * The second wheel shows options2.get(first index), the third options3.get(first).get(second);
     * either list may be null for fewer wheels. The wheels are always linked this way.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<List<T>> options2Items,
                          ArrayList<List<List<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic[0] = cyclic1;
        cyclic[1] = cyclic2;
        cyclic[2] = cyclic3;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the wheels at the last chosen (or set) indexes; OK reports the indexes and keeps them
     * for the next show.
     */
    public void show() {
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker[] pickers = new NumberPicker[3];
        int count = options2Items == null ? 1 : options3Items == null ? 2 : 3;
        for (int i = 0; i < count; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(pickers, 0, selected[0]);
        fill(pickers, 1, selected[1]);
        fill(pickers, 2, selected[2]);
        for (int i = 0; i < count - 1; i++) {
            final int wheel = i;
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // A new choice on one wheel restarts the wheels after it at their first item.
                    fill(pickers, wheel + 1, 0);
                    fill(pickers, wheel + 2, 0);
                }
            });
        }
        // The wheels are platform NumberPickers inside an AlertDialog with OK and Cancel buttons
        // here, whereas the library draws its own wheel views in a popup it lays over the
        // activity, with its own confirm and cancel controls.
        new AlertDialog.Builder(context)
                .setView(wheels)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (int i = 0; i < 3; i++) {
                            selected[i] = pickers[i] == null ? 0 : pickers[i].getValue();
                        }
                        if (listener != null) {
                            listener.onOptionsSelect(selected[0], selected[1], selected[2]);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Loads wheel `wheel` with the items the wheels before it select, at `value` (0 if out of range).
     */
    private void fill(NumberPicker[] pickers, int wheel, int value) {
        if (wheel > 2 || pickers[wheel] == null) {
            return;
        }
        List<?> items = options1Items;
        if (wheel >= 1) {
            items = get(options2Items, pickers[0].getValue());
        }
        if (wheel == 2) {
            items = get(get(options3Items, pickers[0].getValue()), pickers[1].getValue());
        }
        String[] labels = new String[items == null || items.isEmpty() ? 1 : items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(i));
        }
        NumberPicker picker = pickers[wheel];
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setWrapSelectorWheel(cyclic[wheel]);
        picker.setValue(value < labels.length ? value : 0);
    }

    private static <E> E get(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }
}
