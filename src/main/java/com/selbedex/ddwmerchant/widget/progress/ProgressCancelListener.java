/*
 * Callback contract for cancelling a progress display, with a single method, onCancelProgress.
 */
package com.selbedex.ddwmerchant.widget.progress;

public interface ProgressCancelListener {
    void onCancelProgress();
}
