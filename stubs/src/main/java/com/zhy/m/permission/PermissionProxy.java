// Stand-in for the MPermissions proxy type: the checked-in <Activity>$$PermissionProxy classes route a request code to the activity's methods.
package com.zhy.m.permission;

public interface PermissionProxy<T> {

    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
