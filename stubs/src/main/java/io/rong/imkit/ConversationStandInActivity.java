// Stand-in for the RongCloud IM conversation screen: shows which conversation a rong://<package>/conversation/<type> URI opens.
package io.rong.imkit;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

public class ConversationStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        String type = uri == null ? "" : uri.getLastPathSegment();
        String targetId = uri == null ? "" : uri.getQueryParameter("targetId");
        String title = uri == null ? null : uri.getQueryParameter("title");
        if (title != null) {
            setTitle(title);
        }
        TextView textView = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(type + "\n" + targetId + (title == null ? "" : "\n" + title));
        setContentView(textView);
    }
}
