/*
 * Builds a three-level FolderPath, writes it into a Parcel and reads it back with the typed
 * readParcelable, then checks both of its renderings: joined by backslashes and joined by " > ".
 * Only a plain Application is configured, so no app start-up runs.
 */
package restore;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.norravex.restore.presentation.ui.files.ui.model.FolderPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A folder path survives being parcelled, as navigation arguments and saved state are. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FolderPathTest {
    @Test
    public void allLevelsSurviveAParcel() {
        FolderPath path = new FolderPath("DCIM").append("Camera").append("2024");
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(path, 0);
        // The read must start from position zero; without the rewind it would begin after the
        // written data.
        parcel.setDataPosition(0);
        FolderPath read = parcel.readParcelable(FolderPath.class.getClassLoader(), FolderPath.class);
        parcel.recycle();
        assertEquals("DCIM\\Camera\\2024", read.describeWindowsPath());
        assertEquals("DCIM > Camera > 2024", read.describePath());
    }
}
