/*
 * Stores named phone numbers in the SQLite table number_table and returns them as NumberEntry
 * objects. insertNumber, queryNumbers and deleteNumber each open the database, run one statement
 * and close it in a finally block. Insert and delete return 1 on success and 0 on failure.
 */
package com.billy.elevator.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.billy.elevator.control.ToastUtil;
import com.billy.elevator.model.NumberEntry;

import java.util.ArrayList;

public final class NumberDbHelper extends SQLiteOpenHelper{
	private final String databaseName = "MDb";
		
	/**
	 * The column order id, name, number is what queryNumbers reads back by index 0, 1 and 2.
	 */
	private final String createSql = "create table number_table(id integer primary key autoincrement,name TEXT,number TEXT)";
	
	private SQLiteDatabase database = null;
	
	public NumberDbHelper(Context context, String databaseName){
		// Schema version 1; onCreate runs only when the named database file does not exist yet.
		super(context, databaseName, null, 1);		
	}
	
	public final int insertNumber(NumberEntry number){
		int result = 0;
		String[] args = {number.getName(),number.getNumber()};
		database = this.getWritableDatabase();
		if(database != null){
			try{
				// Passing null for id lets the autoincrement key assign the next value.
				database.execSQL("insert into number_table values(null,?,?)",args);
				result = 1;
			}catch(Exception ex){
				ToastUtil.traceExit();
			}finally{
				// The database is closed after every call and the field is reset, so each method
				// opens it again through the helper.
				database.close();
				database = null;
			}
		}
		
		return result;
		
	}
	
	public final ArrayList<NumberEntry> queryNumbers(){
		ArrayList<NumberEntry> list = new ArrayList<NumberEntry>();
		Cursor cursor = null;
		database = this.getReadableDatabase();
		if(database != null){
			try{
				cursor = database.rawQuery("select * from number_table",null);			
				// If an exception happens partway through, the entries read so far are still
				// returned.
				while(cursor.moveToNext()){
					int id = cursor.getInt(0);
					String name = cursor.getString(1);
					String number = cursor.getString(2);
					NumberEntry numberEntry = new NumberEntry();
					numberEntry.setId(id);
					numberEntry.setName(name);
					numberEntry.setNumber(number);
					list.add(numberEntry);
				}			
			}catch(Exception ex){
				ToastUtil.traceExit();
			}finally{
				if(cursor != null){
					cursor.close();
				}
				database.close();
				database = null;
			}
		}
		
		return list;		
	}
	
	public final int deleteNumber(NumberEntry number){
		int result = 0;
		// Deletes by id alone; an entry whose id was never set uses 0 and matches no row, because
		// autoincrement ids start at 1.
		String[] args = {number.getId()+""};
		database = this.getWritableDatabase();
		if(database != null){
			try{
				database.execSQL("delete from number_table where id = ?",args);
				result = 1;
			}catch(Exception ex){
				ToastUtil.traceExit();
			}finally{
				database.close();
				database = null;
			}
		}
		
		return result;
		
	}
	
	@Override
	public final void onCreate(SQLiteDatabase database) {
		database.execSQL(createSql);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		
	}
		
}
