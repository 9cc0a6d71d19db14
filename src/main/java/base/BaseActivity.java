package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity whose content view is the given layout.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public BaseActivity(int contentLayoutId) {
        // AppCompatActivity sets this layout as the content on create, so subclasses skip
        // setContentView.
        super(contentLayoutId);
    }
}
