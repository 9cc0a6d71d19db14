package screens;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the launch screen, which shows no layout of its own. */
public abstract class BaseSplashActivity extends AppCompatActivity {
}
