/*
 * Activity whose constructor passes the login layout, so AppCompat inflates that layout as its
 * content during creation.
 */
package app.login.ui;

import backupandroid.trustboxbackup.com.R;

import androidx.appcompat.app.AppCompatActivity;

public class LoginLayoutScreen extends AppCompatActivity {
    public LoginLayoutScreen() {
        super(R.layout.activity_login);
    }
}
