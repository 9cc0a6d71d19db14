/*
 * Appends backup log text to a rotating set of ten files, log_1.txt to log_10.txt, in a
 * backup_logs folder under the app's private files directory. The constructor builds two mirror
 * maps between the indexes 1 to 10 and those names. On each writeLog call, findCurrentLogName
 * picks the highest-numbered file on disk, rotateIfNeeded moves to the next name once the current
 * file passes 1 MiB, and the text is then appended. The chosen file is kept in currentFile, so the
 * state carries across calls on the same instance.
 */
package app.logging;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class BackupLogFile {
	public final Context context;
	/**
	 * Filled in ascending order 1 to 10, and the LinkedHashMap keeps that order, which the
	 * shifting loop in rotateIfNeeded relies on.
	 */
	public final Map<Integer, String> indexToName;
	public final Map<String, Integer> nameToIndex;
	/**
	 * Null until the first writeLog call; after that, only rotateIfNeeded replaces it.
	 */
	public File currentFile;

	public BackupLogFile(@NonNull Context context) {
		this.context = context;
		indexToName = new LinkedHashMap<>();
		nameToIndex = new LinkedHashMap<>();

		// These bounds give exactly ten names, log_1.txt through log_10.txt.
		for (int i = 1; i < 11; i++) {
			nameToIndex.put("log_" + i + ".txt", i);
			indexToName.put(i, "log_" + i + ".txt");
		}
	}

	public void writeLog(@NonNull String text) {
		try {
			final var logDir = new File(context.getFilesDir(), "backup_logs");
			if (!logDir.exists()) {
				logDir.mkdirs();
			}

			// The name is recomputed from the disk on every call, but currentFile is taken from it
			// only the first time; after that, only rotation moves currentFile.
			final var name = findCurrentLogName(logDir);
			if (currentFile == null) {
				currentFile = new File(logDir, name);
			}

			// Rotation runs before the write, so the size check sees the file as the previous
			// write left it, and this text goes to the new file.
			rotateIfNeeded(name, logDir);

			// Append mode creates the file if it is missing. An IOException here or while writing
			// is caught and only printed, so the text is lost and the caller is not told.
			FileWriter fileWriter = new FileWriter(currentFile, true);
			PrintWriter printWriter = new PrintWriter(fileWriter);
			printWriter.print(text);
			fileWriter.flush();
			printWriter.flush();
			printWriter.close();
			fileWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// Moves on to the next log file once the current one exceeds 1 MiB; after log_10 the files are shifted down.
	public void rotateIfNeeded(@NonNull String name, @NonNull File logDir) {
		// Does nothing before the first write, or if the file has been removed from disk.
		if (currentFile != null && currentFile.exists()) {
			// 1048576 bytes is 1 MiB, and the check is strict, so a file of exactly that size is
			// kept.
			if (currentFile.length() > 1048576L) {
				// The name comes from the disk scan, so this branch runs when log_10.txt is the
				// highest-numbered file present.
				if (Objects.equals(name, "log_10.txt")) {
					File file = new File(logDir, "log_1.txt");
					if (file.exists()) {
						file.delete();
					}

					// Goes over indexes 2 to 10 in order, renaming log_2 to log_1, log_3 to log_2
					// and so on. The old log_10 content ends up in log_9.txt, and the next append
					// creates a fresh log_10.txt. Failed renames are ignored.
					for (Map.Entry<Integer, String> entry : indexToName.entrySet()) {
						int key = entry.getKey().intValue();
						if (key >= 2) {
							String oldName = indexToName.get(Integer.valueOf(key));
							String newName = indexToName.get(Integer.valueOf(key - 1));
							new File(logDir, oldName).renameTo(new File(logDir, newName));
						}
					}

					currentFile = new File(logDir, "log_10.txt");
				} else {
					// Example: log_3.txt gives index 4, and the filter below keeps only log_4.txt.
					Integer current = nameToIndex.get(name);
					Integer index = current != null ? Integer.valueOf(current.intValue() + 1) : null;
					Map<String, Integer> matching = new LinkedHashMap<>();
					for (Map.Entry<String, Integer> entry : nameToIndex.entrySet()) {
						if (index != null && entry.getValue().intValue() == index.intValue()) {
							matching.put(entry.getKey(), entry.getValue());
						}
					}
					// The name always comes from findCurrentLogName, and log_10 is handled above,
					// so the index is 2 to 10 here and exactly one entry matches.
					String newName = (String) CollectionsKt.first(matching.keySet());
					currentFile = new File(logDir, newName);
				}
			}
		}
	}

	@NonNull
	public String findCurrentLogName(@NonNull File directory) {
		Iterable fileNames;
		// listFiles returns null when the path is not a readable directory, and that case is
		// treated like an empty folder.
		File[] files = directory.listFiles();

		if (files == null) {
			fileNames = null;
		} else {
			Iterable fileList = ArraysKt.asIterable(files);
			ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fileList, 10));
			for (File file : (Iterable<File>) fileList) {
				names.add(file.getName());
			}
			fileNames = names;
		}

		Iterable existingNames = fileNames == null ? CollectionsKt.emptyList() : fileNames;
		ArrayList<Integer> indices = new ArrayList<>();
		for (String name : (Iterable<String>) existingNames) {
			// Files other than the ten log names are skipped.
			Integer index = nameToIndex.get(name);
			if (index == null) {
				continue;
			}
			indices.add(Integer.valueOf(index.intValue()));
		}

		Integer maxIndex = CollectionsKt.maxOrNull(indices);
		// An empty folder gives index 1. Example: with log_1.txt, log_2.txt and notes.txt present,
		// indices is [1, 2] and log_2.txt is returned.
		int index = maxIndex == null ? 1 : maxIndex.intValue();
		Map<String, Integer> matching = new LinkedHashMap<>();
		for (Map.Entry<String, Integer> entry : nameToIndex.entrySet()) {
			if (entry.getValue().intValue() == index) {
				matching.put(entry.getKey(), entry.getValue());
			}
		}
		return (String) CollectionsKt.first(matching.keySet());
	}
}
