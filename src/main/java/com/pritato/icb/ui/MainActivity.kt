/*
 * Hosts the main screen: a toolbar and a bottom navigation bar, both driven by the navigation host
 * fragment's controller. It also serves the progress and log-sending callbacks it implements. On
 * create, the toolbar becomes the action bar, its navigation button passes clicks to an
 * EventClickListener along with the controller, and the bottom bar follows the controller's
 * destinations. Sending logs turns each saved log file into a shareable content URI and opens an
 * email chooser with them attached.
 */
package com.pritato.icb.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import backupandroid.trustboxbackup.com.R
import com.norravex.common.feature.databinding.ToolbarBinding
import com.pritato.icb.databinding.ActivityMainBinding
import app.ext.CoroutineUtilsKt.getDeviceName
import ext.viewBinding
import app.folders.EventClickListener
import host.SendLogsHost
import app.sync.events.ProgressListener
import app.measurement.AppUtils
import java.io.File

class MainActivity : AppCompatActivity(R.layout.activity_main), ProgressListener, SendLogsHost {

    private val viewBinding by viewBinding(ActivityMainBinding::bind)

    private val toolBarBinding by viewBinding(ToolbarBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(toolBarBinding.toolbar)
        // The cast throws if the container holds anything other than a NavHostFragment, so the
        // layout must host one there.
        val navController: NavController =
            (supportFragmentManager.findFragmentById(R.id.nav_fragment_container) as NavHostFragment)
                .navController

        // initialize toolbar
        with(toolBarBinding.toolbar) {
            setNavigationOnClickListener(EventClickListener(this@MainActivity, navController))
            setNavigationIcon(R.drawable.ic_toolbar_menu)
        }

        // initialize navigation bar
        viewBinding.navBottomView.setupWithNavController(navController)
    }

    override fun sendLogs() {
        val uris = ArrayList<Uri>()
        // If the log folder is missing, listFiles returns null and the email goes out with no
        // attachments. Each file becomes a content URI through this FileProvider authority, which
        // must match the provider the app declares.
        File(filesDir, "backup_logs").listFiles()?.map { logFile ->
            uris.add(
                FileProvider.getUriForFile(
                    this,
                    "backupandroid.trustboxbackup.com",
                    logFile
                )
            )
        }
        val emailIntent = Intent(android.content.Intent.ACTION_SEND_MULTIPLE)
        emailIntent.type = "text/plain"
        // Lets the chosen email app read the attached content URIs.
        emailIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        emailIntent.putExtra(
            android.content.Intent.EXTRA_SUBJECT,
            "${AppUtils.getCoreComponentFromContext(this).clientInfo().installationId} ${getDeviceName(this)} Android Logs"
        )
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@backup-vendor.example"))
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)

        // prefer Gmail when it is installed
        val resInfo = packageManager?.queryIntentActivities(emailIntent, 0)
        if (resInfo != null) {
            for (info in resInfo) {
                // When several activities in that package match, the last one listed wins.
                if ("com.google.android.gm" == info.activityInfo.packageName) {
                    emailIntent.setClassName(
                        info.activityInfo.packageName,
                        info.activityInfo.name
                    )
                }
            }
        }
        try {
            startActivity(
                Intent.createChooser(
                    emailIntent,
                    getString(R.string.chose_email_app)
                )
            );
        } catch (ex: ActivityNotFoundException) {
            // Reached when no app can take the chooser intent, so the user sees a short notice
            // instead of a crash.
            Toast.makeText(
                this,
                getString(R.string.unable_to_send_email),
                Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * title is a string resource id, not text, and it replaces the toolbar title.
     */
    override fun onProgress(title: Int) {
        toolBarBinding.toolbar.setTitle(title)
    }
}
