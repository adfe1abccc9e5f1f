// Stand-in for the Umeng share settings: the progress dialog the app hands over for sharing.
package com.umeng.socialize;

import android.app.Dialog;

public class Config {

    public static Dialog dialog;
}
