package app.login.ui;

import backupandroid.trustboxbackup.com.R;

import e.e_2;

/**
 * Adds only the activity_login layout id; everything else comes from the base class.
 */
public class LoginLayoutScreen extends e_2 {
    public LoginLayoutScreen() {
        super(R.layout.activity_login);
    }
}
