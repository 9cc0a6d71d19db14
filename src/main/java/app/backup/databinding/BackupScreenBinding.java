/*
 * Holds the backup screen's views, handed in already found, and exposes the root ConstraintLayout
 * through getRoot. The constructor stores each view under its layout name, then points the second
 * group of fields at some of those same objects, so a view can be reached under two or three
 * names. Changing text, visibility or checked state through one name changes what every other name
 * for that view shows.
 */
package app.backup.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding of fragment_backup. The fields after the layout's views are the names the binders
 * read for the same views.
 */
public final class BackupScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton backupButton;
    public final ConstraintLayout backupCell;
    public final TextView backupHeader;
    public final LinearProgressIndicator backupProgress;
    public final ProgressBar backupSpinner;
    public final TextView backupSuccessTitle;
    public final Barrier barrierDocuments;
    public final Barrier barrierImages;
    public final MaterialButton cancelButton;
    public final TextView currentProgressValue;
    public final ImageView fileAction;
    public final ConstraintLayout fileCell;
    public final TextView fileHeader;
    public final ImageView fileIcon;
    public final TextView fileSubtitle;
    public final ConstraintLayout imageCell;
    public final ImageView imageIcon;
    public final SwitchMaterial imageSwitch;
    public final TextView imagesHeader;
    public final TextView imagesSubtitle;
    public final LinearProgressIndicator preparingProgress;
    public final View progressStub;
    public final LinearLayout protectedSection;
    public final TextView protectedTitle;
    public final TextView protectedValue;
    public final LinearLayout remainingSection;
    public final TextView remainingTitle;
    public final TextView remainingValue;

    /** The photos switch. */
    public final CompoundButton autoBackupCheckBox;
    /** The backup cell's header: data protected, or a backup in progress. */
    public final TextView successMessage;
    /**
     * Same object as backupHeader and successMessage, so the in-progress text and the success text
     * share one view and whichever is set last is shown.
     */
    public final TextView backupInProgressHeader;
    /** The title over the size still to back up. */
    public final TextView progressSubtitle;
    /** The folders cell's header: how many folders are chosen. */
    public final TextView folderCountText;
    /** Protected size and its title. */
    public final TextView internalTotal;
    /**
     * The title view, typed only as View, so code reaching it under this name can change its
     * visibility but not its text without a cast.
     */
    public final View internalMemory;
    /** Remaining size and its title. */
    public final TextView externalTotal;
    /**
     * Same object as remainingTitle and progressSubtitle; hiding it through this name also hides
     * the progress subtitle.
     */
    public final View externalMemory;

    /**
     * The parameters follow the layout fields one to one; no alias has a parameter of its own,
     * each is taken from them.
     */
    public BackupScreenBinding(ConstraintLayout rootView, MaterialButton backupButton, ConstraintLayout backupCell,
            TextView backupHeader, LinearProgressIndicator backupProgress, ProgressBar backupSpinner,
            TextView backupSuccessTitle, Barrier barrierDocuments, Barrier barrierImages, MaterialButton cancelButton,
            TextView currentProgressValue, ImageView fileAction, ConstraintLayout fileCell, TextView fileHeader,
            ImageView fileIcon, TextView fileSubtitle, ConstraintLayout imageCell, ImageView imageIcon,
            SwitchMaterial imageSwitch, TextView imagesHeader, TextView imagesSubtitle,
            LinearProgressIndicator preparingProgress, View progressStub, LinearLayout protectedSection,
            TextView protectedTitle, TextView protectedValue, LinearLayout remainingSection, TextView remainingTitle,
            TextView remainingValue) {
        this.rootView = rootView;
        this.backupButton = backupButton;
        this.backupCell = backupCell;
        this.backupHeader = backupHeader;
        this.backupProgress = backupProgress;
        this.backupSpinner = backupSpinner;
        this.backupSuccessTitle = backupSuccessTitle;
        this.barrierDocuments = barrierDocuments;
        this.barrierImages = barrierImages;
        this.cancelButton = cancelButton;
        this.currentProgressValue = currentProgressValue;
        this.fileAction = fileAction;
        this.fileCell = fileCell;
        this.fileHeader = fileHeader;
        this.fileIcon = fileIcon;
        this.fileSubtitle = fileSubtitle;
        this.imageCell = imageCell;
        this.imageIcon = imageIcon;
        this.imageSwitch = imageSwitch;
        this.imagesHeader = imagesHeader;
        this.imagesSubtitle = imagesSubtitle;
        this.preparingProgress = preparingProgress;
        this.progressStub = progressStub;
        this.protectedSection = protectedSection;
        this.protectedTitle = protectedTitle;
        this.protectedValue = protectedValue;
        this.remainingSection = remainingSection;
        this.remainingTitle = remainingTitle;
        this.remainingValue = remainingValue;
        // Typed as CompoundButton, so code using this name sees only the generic checked-state API
        // of the SwitchMaterial.
        this.autoBackupCheckBox = imageSwitch;
        this.successMessage = backupHeader;
        this.backupInProgressHeader = backupHeader;
        this.progressSubtitle = remainingTitle;
        // The folders header is fileHeader, so the folder count replaces whatever header text
        // fileHeader had.
        this.folderCountText = fileHeader;
        // The value and title of the protected section are split between internalTotal and
        // internalMemory, typed TextView and View.
        this.internalTotal = protectedValue;
        this.internalMemory = protectedTitle;
        // Mirrors the protected pair: externalTotal is the value, externalMemory the title of the
        // remaining section.
        this.externalTotal = remainingValue;
        this.externalMemory = remainingTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
