/*
 * Routes permission results for OrderDetailActivity by request code. A grant of
 * PER_REQUEST_CODE_CALL calls requestCallPhoneSuccess, a denial calls requestCallPhoneFail, and
 * any other code does nothing. No rationale is ever shown: needShowRationale returns false for
 * every code, and rationale matches no case.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import com.zhy.m.permission.PermissionProxy;

public class OrderDetailActivity$$PermissionProxy implements PermissionProxy<OrderDetailActivity> {

    @Override
    public void grant(OrderDetailActivity source, int requestCode) {
        switch (requestCode) {
            case OrderDetailActivity.PER_REQUEST_CODE_CALL:
                source.requestCallPhoneSuccess();
            break;


        }
    }

    @Override
    public void denied(OrderDetailActivity source, int requestCode) {
        switch (requestCode) {
            case OrderDetailActivity.PER_REQUEST_CODE_CALL:
                source.requestCallPhoneFail();
            break;


        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
            case OrderDetailActivity.PER_REQUEST_CODE_CALL:
            // The call permission is requested directly, without an explanation step first.
            return false;

            default:
            return false;
        }
    }

    @Override
    public void rationale(final OrderDetailActivity source, final int requestCode) {
        switch (requestCode) {
            default:
                break;
        }
    }
}
