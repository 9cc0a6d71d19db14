/*
 * Bottom sheet that shows a file name and offers three actions on a URL: sharing it as text,
 * downloading it, and opening the system downloads screen. onCreate reads url and fileName from
 * the "url" and "file_name" arguments. onViewCreated binds the view through the viewBinding
 * delegate and routes clicks on the three action views to onClick, which chooses the action by
 * view ID. onDestroy passes the activity and downloadReceiver to ReceiverUnregisterer.
 */
package com.norravex.restore.presentation.ui.file;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norravex.common.feature.extensions.ViewBinder;

import databinding.FragmentShareFileDialogBinding;

import app.util2.Preconditions;
import app.util2.CoreUtilsKt;

import download.DownloadAction;
import download.PermissionCallback;

import app.measurement.AppUtils;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.ext.CoroutineUtilsKt;

public final class FileBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Both fields stay null when the dialog is created without arguments; the share intent then
     * carries null text and the name view shows nothing.
     */
    public String url;
    public String fileName;
    /**
     * Not assigned in this class; onDestroy hands it with the activity to ReceiverUnregisterer
     * through ifBothNotNull.
     */
    public BroadcastReceiver downloadReceiver;

    /**
     * Delegate that builds the binding with BindingInflater; onViewCreated reads it, passing
     * VIEW_BINDING_PROPERTIES[0] as the property reference.
     */
    public final ViewBinder viewBinding = CoreUtilsKt.fragmentViewBinding(
            this, new BindingInflater());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.url = arguments.getString("url");
            this.fileName = arguments.getString("file_name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(backupandroid.trustboxbackup.com.R.layout.fragment_share_file_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(view, "view");
        // Bound here rather than in onCreateView because BindingInflater calls requireView, which
        // only works after onCreateView has returned the view.
        FragmentShareFileDialogBinding binding = (FragmentShareFileDialogBinding) viewBinding.bind(this, FileBottomSheetDialog.VIEW_BINDING_PROPERTIES[0]);
        binding.file.setText(fileName);

        // This dialog handles all three clicks itself in onClick, which tells them apart by view
        // ID.
        CoreUtilsKt.setClickListeners(this,
                binding.shareLink,
                binding.downloadFile,
                binding.openFileManager);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == backupandroid.trustboxbackup.com.R.id.share_link) {
            Intent shareLinkIntent = new Intent(Intent.ACTION_SEND);
            shareLinkIntent.setType("text/plain");
            shareLinkIntent.putExtra(Intent.EXTRA_TEXT, url);
            // The chooser title comes from the file_manager string; the URL text is shared, not
            // the file itself.
            startActivity(Intent.createChooser(shareLinkIntent,
                    getString(backupandroid.trustboxbackup.com.R.string.file_manager)));
        } else if (id == backupandroid.trustboxbackup.com.R.id.download_file) {
            // The download runs only through the permission callback, after the storage permission
            // result arrives.
            // From Android 10 the download manager saves to Downloads without the storage
            // permission, which Android 13 and later never grant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // This branch starts the download immediately, with no permission request or
                // callback.
                new DownloadAction(this).invoke();
                return;
            }
            // Below API 29, DownloadAction is not invoked here; it is handed, together with this
            // dialog, to PermissionCallback, which is passed along with the WRITE_EXTERNAL_STORAGE
            // request.
            CoroutineUtilsKt.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new PermissionCallback(new DownloadAction(this), this));
        }else if(id == backupandroid.trustboxbackup.com.R.id.open_file_manager){
            // FLAG_ACTIVITY_NEW_TASK opens the system downloads screen in its own task.
            Intent defintion = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(defintion);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.ifBothNotNull(getActivity(), downloadReceiver, ReceiverUnregisterer.INSTANCE);
    }

    /**
     * Single property reference for the viewBinding delegate, holding its getter name and return
     * type descriptor.
     */
    public static final KProperty[] VIEW_BINDING_PROPERTIES = new KProperty[]{Reflection.property1(new PropertyReference1Impl(FileBottomSheetDialog.class, "viewBinding", "getViewBinding()Lcom/norravex/restore/presentation/databinding/FragmentShareFileDialogBinding;", 0))};

    /**
     * Static helper that shows a long toast of a string resource in the dialog's context.
     */
    public static final void showToast(FileBottomSheetDialog body, int message){
        Toast.makeText(body.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
