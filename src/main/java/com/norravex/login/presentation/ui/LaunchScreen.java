/*
 * The four screens the splash screen can open at start.
 */
package com.norravex.login.presentation.ui;

public enum LaunchScreen {
    LOGIN,
    PRIVACY_POLICY,
    TERMS_OF_SERVICE,
    BACKUP
}
