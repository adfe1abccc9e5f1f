/*
 * Places a phone call directly by wrapping a number in a tel: URI and starting ACTION_CALL.
 */
package com.selbedex.ddwmerchant.control.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SystemNavigatManager {

       /**
        * 调用系统打电话
        * @param context
        * @param phoneNumber
        */
       public static void gotoCall(Context context, String phoneNumber) {
              Intent intent = new Intent();
              intent.setAction(Intent.ACTION_CALL);
              // A null phoneNumber is appended as the text "null". ACTION_CALL needs the
              // CALL_PHONE permission; without it, startActivity throws SecurityException.
              StringBuffer stringBuffer =new StringBuffer("tel:");
              stringBuffer.append(phoneNumber);
              Uri data = Uri.parse(stringBuffer.toString());
              intent.setData(data);
              context.startActivity(intent);
       }

}
