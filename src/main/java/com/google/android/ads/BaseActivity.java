/*
 * Activity base that can host adapters and shows short toast messages through showMessage.
 */
package com.google.android.ads;

import android.app.Activity;
import android.widget.Toast;

public abstract class BaseActivity extends Activity implements AdapterHost {

  public void showMessage(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }
}
