/*
 * Activity that inherits all AppCompat behaviour and sets no layout or logic of its own.
 */
package app.login.ui;

import androidx.appcompat.app.AppCompatActivity;

public class EmptyScreen extends AppCompatActivity {}
