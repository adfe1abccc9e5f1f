/*
 * Declares one stored int, version_code, with -1 returned while unset, and kept in the version
 * preferences file.
 */
package com.selbedex.ddwmerchant.model.sharedpreferences;

import de.devland.esperandro.SharedPreferenceActions;
import de.devland.esperandro.SharedPreferenceMode;
import de.devland.esperandro.annotations.Default;
import de.devland.esperandro.annotations.SharedPreferences;

@SharedPreferences(mode = SharedPreferenceMode.PRIVATE, name = "version")
public interface VersionSharedPreferences extends SharedPreferenceActions {

    @Default(ofInt = -1)
    int version_code();
    void version_code(int version_code);
}
