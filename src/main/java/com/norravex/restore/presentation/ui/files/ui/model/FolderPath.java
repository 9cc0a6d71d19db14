/*
 * Models a folder path as a chain of nodes, each with one folder name and an optional child one
 * level deeper. append, both describe methods and parceling all recurse down the child links, so
 * each works on the node it is called on and on everything below it.
 */
package com.norravex.restore.presentation.ui.files.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util2.Preconditions;

public final class FolderPath implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<FolderPath> CREATOR;
    /**
     * Next level down; null marks the deepest folder of the chain.
     */
    public FolderPath child;
    public final String folderName;

    static {
        final class Creator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                Preconditions.checkNotNullParameter(parcel, "parcel");
                // The name, then the levels below it; an absent string fails the non-null check in
                // the constructor.
                FolderPath path = new FolderPath(parcel.readString());
                // Reads back the child written by writeToParcel; a node written with no child
                // comes back with null here, which ends the recursion.
                path.child = parcel.readParcelable(FolderPath.class.getClassLoader());
                return path;
            }

            @Override
            public Object[] newArray(int size) {
                return new FolderPath[size];
            }
        }
        CREATOR = new Creator();
    }

    public FolderPath(String folderName) {
        Preconditions.checkNotNullParameter(folderName, "folderName");
        this.folderName = folderName;
    }

    // Appends the folder below the deepest existing level of this path.
    public final FolderPath append(String deepFolderName) {
        Preconditions.checkNotNullParameter(deepFolderName, "deepFolderName");
        FolderPath child = this.child;
        // append always returns the node it was called on, so this test is false whenever a child
        // exists, because the recursive call has already placed the name deeper. Only the deepest
        // node creates the new child. Example: for A > B, append("C") on A recurses into B; B has
        // no child, so B gets C.
        if ((child == null ? null : child.append(deepFolderName)) == null) {
            this.child = new FolderPath(deepFolderName);
        }
        return this;
    }

    public final String describePath() {
        String perOS = this.folderName;
        FolderPath child = this.child;
        if (child != null) {
            String childPath = child.describePath();
            // For the chain A, B, C this yields "A > B > C".
            perOS = perOS + " > " + childPath;
        }
        return perOS;
    }

    public final String describeWindowsPath() {
        String perOS = this.folderName;
        FolderPath child = this.child;
        if (child != null) {
            String childPath = child.describeWindowsPath();
            // The same chain gives "A\B\C", with no leading or trailing separator.
            perOS = perOS + "\\" + childPath;
        }
        return perOS;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Preconditions.checkNotNullParameter(out, "out");
        out.writeString(folderName);
        // The name is written before the child, matching the read order in createFromParcel; the
        // child writes its own subtree in the same way.
        out.writeParcelable(child, flags);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
