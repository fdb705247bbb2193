/*
 * Manages an SQLite file shipped ready-made in the app's assets. createDatabase copies that file
 * into the app's database directory when no file exists there yet. The other methods open the file
 * directly by path to read, add or remove rows in fav_news and search_news. Several methods put a
 * fresh connection into the shared sqldbSchedule field and close it in finally, so those calls
 * shouldn't overlap. strmyPath is set only by checkDatabase, DeleteDatabase, getNewsSearchedata
 * and openDatabase, so one of these must run before CheckIfAlreadyInFavourite, getNews, insertNews
 * or insertNewstoSearch.
 */
package com.brabelor.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.brabelor.parser.RssItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * This class Helps you to Handle database Directly
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	public String TAG = "DatabaseHelper:";

	// The Android's default system path of your application database.
	String strPACKAGENAME = "";
	public String strDB_path = "";
	private static final String strDB_NAME = "FavNewsPatrika.sqlite";

	/**
	 * Holds the connection opened by the most recent method that uses it. close() shuts whatever
	 * connection is still held here.
	 */
	private SQLiteDatabase sqldbSchedule;
	private String strmyPath;

	private final Context cntxtDBContext;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 * 
	 * @param context
	 */
	public DatabaseHelper(Context context) {

		// Version 1 is passed, and onCreate and onUpgrade are empty, so the whole schema comes
		// from the copied asset file.
		super(context, strDB_NAME, null, 1);
		this.cntxtDBContext = context;

		strPACKAGENAME = cntxtDBContext.getPackageName();
		// getParent yields the database directory. The trailing slash lets strDB_path + strDB_NAME
		// form the full file path.
		strDB_path = context.getDatabasePath(strDB_NAME).getParent() + "/";
	}

	/**
	 * This Method has responsible to create database by default.
	 */
	private void copyDatabse() {
		try {

			// Streams the asset into the database path in 2048-byte chunks.
			InputStream myInput = cntxtDBContext.getAssets().open(strDB_NAME);

			// Path to the just created empty db
			String strOutFileName = strDB_path + strDB_NAME;

			// Open the empty db as the output stream
			OutputStream myOutput = new FileOutputStream(strOutFileName);

			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[2048];
			int intLength;
			// read returns -1 at end of stream, which ends the loop.
			while ((intLength = myInput.read(buffer)) > 0) {
				try {
					myOutput.write(buffer, 0, intLength);

				} catch (Exception e) {
					throw e;
				}
			}

			myOutput.flush();
			myOutput.close();
			myInput.close();

		} catch (Exception e) {
			e.printStackTrace();
			// Removing a partly written file makes checkDatabase report it absent, so the next
			// createDatabase call copies again.
			new File(strDB_path + strDB_NAME).delete(); // copied again at the next createDatabase
		}

	}

	/**
	 * This Method checks whether News from one has already in the database or
	 * not
	 * 
	 * @param strNewsId
	 * @return
	 */

	public boolean CheckIfAlreadyInFavourite(String strNewsId) {
		boolean RetStatus = false;
		Cursor cursor = null;
		int count = 0;
		try {
			// With CREATE_IF_NECESSARY, a missing file opens as an empty database. The query then
			// throws, the exception is caught, count stays 0, and the method returns false.
			sqldbSchedule = SQLiteDatabase.openDatabase(strmyPath, null,
					SQLiteDatabase.CREATE_IF_NECESSARY
							| SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			String query = "select * from fav_news where News_Id=?";

			cursor = sqldbSchedule.rawQuery(query, new String[] { strNewsId });

			count = cursor.getCount();

		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			if (cursor != null) {
				cursor.close();
			}
			if (sqldbSchedule != null) {
				sqldbSchedule.close();

			}
		}
		// Any matching row, whether one or several, gives true.
		if (count != 0) {
			RetStatus = true;
		}
		return RetStatus;
	}
/**
 * This method has Responsible for to delete database
 * @return
 */
	public boolean DeleteDatabase() {
		strmyPath = strDB_path + strDB_NAME;
		boolean blnMayDelete = false;
		// Returns true only if Context.deleteDatabase reports that the file was removed.
		blnMayDelete = cntxtDBContext.deleteDatabase(strmyPath);

		return blnMayDelete;
	}
/**
 * This Method checks if database already exists Or not 
 * @return
 */
	public boolean checkDatabase() {
		strmyPath = strDB_path + strDB_NAME;
		File objFile = new File(strmyPath);

		return objFile.exists();
	}

	@Override
	public synchronized void close() {
		// super.close shuts the helper's own connection. The shared field is then closed
		// separately, and any error there is only logged.
		super.close();

		try {
			if (sqldbSchedule != null)
				sqldbSchedule.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * This Method Creates a empty database on the system and rewrites it with
	 * your own database.
	 * */

	public void createDatabase() {

		try {

			boolean dbExist = checkDatabase();
			if (!dbExist) {
				Log.d("createDatabase()", "db does not exist");
				// Opening through the helper makes the database directory and an empty file at the
				// target path before copyDatabse overwrites it.
				this.getReadableDatabase();
				copyDatabse();
			} else {
				Log.d("createDatabase()", "db already exist");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Get all news from news Table.
	 * */
	public ArrayList<RssItem> getNews() {

		ArrayList<RssItem> objList = new ArrayList<RssItem>();
		Cursor cursor = null;

		try {
			sqldbSchedule = SQLiteDatabase.openDatabase(strmyPath, null,
					SQLiteDatabase.CREATE_IF_NECESSARY
							| SQLiteDatabase.NO_LOCALIZED_COLLATORS);

			String query = "select * from fav_news";

			cursor = sqldbSchedule.rawQuery(query, null);

			// The count check lets an empty table return an empty list instead of iterating.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					RssItem objNews = new RssItem();
					// News_Id holds the item's link, since insertNews binds getLink into that
					// column, so the link is restored from it.
					objNews.setLink(cursor.getString(cursor
							.getColumnIndex("News_Id")));

					objNews.setTitle(cursor.getString(cursor
							.getColumnIndex("Title")));

					objNews.setDescription(cursor.getString(cursor
							.getColumnIndex("Description")));

					objNews.setPubDateDB(cursor.getString(cursor
							.getColumnIndex("Pub_Date")));

					objNews.setImage(cursor.getString(cursor
							.getColumnIndex("Image_Url")));
					
					objNews.setContact(cursor.getString(cursor
							.getColumnIndex("Contact")));
					objNews.setLocation(cursor.getString(cursor
							.getColumnIndex("Location")));
					objList.add(objNews);

				} while (cursor.moveToNext());
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			if (cursor != null) {
				cursor.close();
			}
			if (sqldbSchedule != null) {
				sqldbSchedule.close();

			}
		}
		return objList;
	}

	/**
	 * Insert news into search_news Table; returns whether the last insert succeeded.
	 * */
	public boolean insertNewstoSearch(ArrayList<RssItem> listCategory) {
		boolean blnInsert = false;

		// Each item opens and closes its own connection. blnInsert is overwritten on every pass,
		// so the result reflects only the last item, and an empty list returns false.
		for (RssItem objCat : listCategory) {
			long result = -1;
			SQLiteStatement sqliteStatement = null;
			try {
				sqldbSchedule = SQLiteDatabase.openDatabase(strmyPath, null,
						SQLiteDatabase.CREATE_IF_NECESSARY
								| SQLiteDatabase.NO_LOCALIZED_COLLATORS);

				// With "or ignore", a row that breaks a table constraint is skipped instead of
				// raising an error. executeInsert then returns -1, which sets blnInsert to false.
				String myInsertQuery = "insert or ignore into search_news("
						+ "News_Id,Title,Description," + "Pub_Date,Link,Image_Url,Contact,Location)values(?,?,?,?,?,?,?,?)";

				sqliteStatement = sqldbSchedule.compileStatement(myInsertQuery);

				sqliteStatement.bindString(1, objCat.getLink());
				sqliteStatement.bindString(2, objCat.getTitle());
				sqliteStatement.bindString(3, objCat.getDescription());
				sqliteStatement.bindString(4, objCat.getPubDate());
				sqliteStatement.bindString(5, objCat.getLink());
				sqliteStatement.bindString(6, objCat.getImage());
				// bindString rejects null, so a null contact or location is replaced with "". This
				// replacement is also written back into the caller's item.
				if (objCat.getContact()==null) {
					objCat.setContact("");
				}
				sqliteStatement.bindString(7, objCat.getContact());
				if (objCat.getLocation()==null) {
					objCat.setLocation("");
				}
				sqliteStatement.bindString(8, objCat.getLocation());
				result = sqliteStatement.executeInsert();
				
				// Check that the insertion was OK.
				if (result != -1) {
					blnInsert = true;
				} else {
					blnInsert = false;
				}
			}catch (SQLException e) {
				e.printStackTrace();
				blnInsert = false;
			} catch (Exception e) {
				e.printStackTrace();
				blnInsert = false;
			} finally {

				if (sqldbSchedule != null) {
					
					sqldbSchedule.close();
				}
			}
		}

		return blnInsert;

	}

	/**
	 * Insert new news into news table
	 * */
	public boolean insertNews(RssItem objNews) {

		boolean blnInsert = false;

		long result = -1;
		SQLiteStatement sqliteStatement = null;
		try {
			sqldbSchedule = SQLiteDatabase.openDatabase(strmyPath, null,
					SQLiteDatabase.CREATE_IF_NECESSARY
							| SQLiteDatabase.NO_LOCALIZED_COLLATORS);

			// A plain insert, so a constraint violation throws an SQLException. It is caught and
			// the method returns false.
			String myInsertQuery = "insert into fav_news("
					+ "News_Id,Title,Description,"
					+ "Pub_Date,Image_Url,Contact,Location)values(?,?,?,?,?,?,?)";

			sqliteStatement = sqldbSchedule.compileStatement(myInsertQuery);

			sqliteStatement.bindString(1, objNews.getLink());
			sqliteStatement.bindString(2, objNews.getTitle());
			sqliteStatement.bindString(3, objNews.getDescription());
			sqliteStatement.bindString(4, objNews.getPubDate());
			sqliteStatement.bindString(5, objNews.getImage());
			if (objNews.getContact()==null) {
				objNews.setContact("");
			}
			sqliteStatement.bindString(6, objNews.getContact());
			if (objNews.getLocation()==null) {
				objNews.setLocation("");
			}
			sqliteStatement.bindString(7, objNews.getLocation());
			result = sqliteStatement.executeInsert();
			// Check that the insertion was OK.
			if (result != -1) {
				blnInsert = true;
			} else {
				blnInsert = false;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			if (sqldbSchedule != null) {

				sqldbSchedule.close();
			}
		}

		return blnInsert;

	}

	/**
	 * Delete news from fav_news table
	 * */

	public boolean RemoveNewsFromFavorite(String strNewsId) {
		int delStatus = 0;

		try {
			// Uses the helper's own connection instead of strmyPath, so this method works even
			// when strmyPath was never set.
			SQLiteDatabase databaseSchedule = this.getReadableDatabase();
			delStatus = databaseSchedule.delete("fav_news", "News_Id=?",
					new String[] { strNewsId });

			databaseSchedule.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// delete returns the number of rows removed, so true means at least one favourite matched.
		return delStatus > 0 ? true : false;
	}

	/**
	 * This Method has responsible to search news from search_news.
	 * 
	 * @param strKeyword
	 * @return Arraylist<RssItem>
	 */
	public ArrayList<RssItem> getNewsSearchedata(String strKeyword) {
		ArrayList<RssItem> objList = new ArrayList<RssItem>();

		SQLiteDatabase mydatabase = null;

		try {

			// Sets the path itself and opens read-only, so this method does not depend on any
			// earlier call.
			strmyPath = strDB_path + strDB_NAME;
			mydatabase = SQLiteDatabase.openDatabase(strmyPath, null,
					SQLiteDatabase.OPEN_READONLY);

			String temp = strKeyword;

			String strQuery = "select  *  from search_news where Title like ?";
			// Wrapping the keyword in % makes a substring match on Title. For example, "rain"
			// matches "Heavy rain today", and SQLite's LIKE ignores ASCII case.
			Cursor mCursor = mydatabase.rawQuery(strQuery, new String[] { "%" + temp + "%" });

			int intLength = mCursor.getCount();

			System.out.println("length getNewsListdata" + mCursor.getCount());
			Log.v("getNewsListdata", " " + intLength);
			if (mCursor.moveToFirst()) {
				do {
					RssItem objRssItem = new RssItem();
					// Reads columns by position, so the table's column order must stay News_Id,
					// Title, Description, Pub_Date, Link, Image_Url, Contact, Location.
					objRssItem.setLink(mCursor.getString(0));
					objRssItem.setTitle(mCursor.getString(1));
					objRssItem.setDescription(mCursor.getString(2));
					objRssItem.setPubDate(mCursor.getString(3));
					objRssItem.setLink(mCursor.getString(4));
					objRssItem.setImage(mCursor.getString(5));
					objRssItem.setContact(mCursor.getString(6));
					objRssItem.setLocation(mCursor.getString(7));
					

					objList.add(objRssItem);
				} while (mCursor.moveToNext());
			}
			mCursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// close database connection
		if (mydatabase != null) {
			mydatabase.close();
		}
		return objList;
	}

	/**
	 * Left empty because the tables arrive with the file copied from assets.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Opens read-only into the shared field and leaves it open until close() or another method
	 * replaces it.
	 */
	public void openDatabase() {
		try {
			strmyPath = strDB_path + strDB_NAME;
			sqldbSchedule = SQLiteDatabase.openDatabase(strmyPath, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
