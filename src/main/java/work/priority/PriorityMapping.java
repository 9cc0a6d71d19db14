/*
 * Two-way mapping between transport Priority values and small ints, filled once in the static
 * block. getValue and fromValue throw on anything outside it.
 */
package work.priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

public final class PriorityMapping {
	
	public static SparseArray<Priority> priorityByValue = new SparseArray<>();
	public static HashMap<Priority, Integer> valueByPriority;
	
	static {
		valueByPriority = new HashMap<>();
		valueByPriority.put(Priority.DEFAULT, 0);
		valueByPriority.put(Priority.VERY_LOW, 1);
		valueByPriority.put(Priority.HIGHEST, 2);
		// Building the reverse map from the forward map keeps the two in step. SparseArray.append
		// also copes with the unordered keys HashMap yields.
		for (Priority priority : valueByPriority.keySet()) {
			priorityByValue.append(valueByPriority.get(priority), priority);
		}
	}
	
	/**
	 * Example: HIGHEST gives 2; any Priority not put above throws IllegalStateException.
	 */
	public static int getValue(Priority priority) {
		Integer value = valueByPriority.get(priority);
		if (value == null) {
			throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
		}
		return value;
	}
	
	/**
	 * Example: 1 gives VERY_LOW; 3 throws IllegalArgumentException.
	 */
	public static Priority fromValue(int value) {
		Priority priority = priorityByValue.get(value);
		if (priority == null) {
			throw new IllegalArgumentException("Unknown Priority for value " + value);
		}
		return priority;
	}
}
