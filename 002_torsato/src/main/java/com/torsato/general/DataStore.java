/*
 * Persists one string per key, each in its own record store named data_ plus the key, always in
 * record 1. readData gives the default when that store is empty or fails to open. writeData
 * overwrites record 1, or adds it when the store is new.
 */
package com.torsato.general;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Keeps text values by key, each in a record store of its own.
 */
public class DataStore {

	public static String readData(String key, String defaultValue) {
		String value = defaultValue;
		try {
			RecordStore store = RecordStore.openRecordStore("data_" + key, true);
			if (store.getNumRecords() > 0) {
				value = new String(store.getRecord(1));
			}
			store.closeRecordStore();
		} catch (RecordStoreException ex) {
			ex.printStackTrace();
		}
		return value;
	}

	public static void writeData(String key, String value) {
		byte[] bytes = value.getBytes();
		try {
			RecordStore store = RecordStore.openRecordStore("data_" + key, true);
			if (store.getNumRecords() > 0) {
				store.setRecord(1, bytes, 0, bytes.length);
			} else {
				store.addRecord(bytes, 0, bytes.length);
			}
			store.closeRecordStore();
		} catch (RecordStoreException ex) {
			ex.printStackTrace();
		}
	}
}
