/*
 * Manages a prebuilt SQLite file, notification.sqlite, that is copied from the app's assets on
 * first use and then used to store favourite news in fav_news, cached search results in
 * search_news and notification texts in notification_news. createDatabase must run first so the
 * file exists. Most methods then open the file directly, run one statement or query and close it
 * in finally, keeping the connection in the shared field sqldbSchedule. The two remove methods use
 * the helper's own connection instead. strmyPath, the path those direct opens use, is set only by
 * checkDatabase, openDatabase, DeleteDatabase and getNewsSearchedata, so one of these must run
 * before the others. Most methods catch errors, print them and return false or the rows read so
 * far.
 */
package com.brabelor.helper;

import android.annotation.SuppressLint;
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

@SuppressLint("SdCardPath")
public class DatabaseHelper_notification extends SQLiteOpenHelper {

	public String TAG = "DatabaseHelper:";

	String strPACKAGENAME = "com.brabelor.sunstarcebu";

	/**
	 * Only a starting value; the constructor replaces it with the real parent directory of the
	 * database file plus a trailing slash, so every later path is built from what Android reports.
	 */
	public String strDB_path = "/data/data/" + strPACKAGENAME + "/databases/";

	// might need to change this according to your db name

	private final static String strDB_NAME = "notification.sqlite";
	private SQLiteDatabase sqldbSchedule;
	private String strmyPath;
	private final Context cntxtDBContext;

	public DatabaseHelper_notification(Context context) {
		// Version 1 with no cursor factory; the helper's own connection opens the same
		// notification.sqlite file that the direct opens use.
		super(context, strDB_NAME, null, 1);
		this.cntxtDBContext = context;
		strDB_path = context.getDatabasePath(strDB_NAME).getParent() + "/";
	}

	/**
	 * Left empty because every table comes from the copied asset file; if the copy never happened,
	 * queries on fav_news, search_news or notification_news fail and are caught by the callers.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public void createDatabase() {
		boolean boolDBexist;
		try {
			// checkDatabase also sets strmyPath, which the read-write methods below rely on.
			boolDBexist = checkDatabase();

			if (boolDBexist) {
				Log.d("createDatabase()", "db already exist");
			} else {
				Log.d("createDatabase()", "db does not exist");
				// Opening through the helper first makes sure the databases directory exists, so
				// the FileOutputStream in copyDatabse can create the file; the copy then
				// overwrites what the helper created.
				this.getReadableDatabase();
				copyDatabse();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public boolean checkDatabase() {
		strmyPath = strDB_path + strDB_NAME;
		File dbFile = new File(strmyPath);
		return dbFile.exists();
	}

	private void copyDatabse() {
		try {
			// The asset must carry the same name as the target file, notification.sqlite.
			InputStream myInput = cntxtDBContext.getAssets()
					.open(strDB_NAME);
			String strOutFileName = strDB_path + strDB_NAME;
			OutputStream myOutput = new FileOutputStream(strOutFileName);
			byte[] buffer = new byte[2048];
			int length;
			// The loop ends when read returns 0 or -1, so the whole asset is streamed in 2048-byte
			// chunks.
			while ((length = myInput.read(buffer)) > 0) {
				try {
					myOutput.write(buffer, 0, length);
				} catch (Exception e) {
					throw e; // a failed chunk stops the copy
				}

			}
			myOutput.flush();
			myOutput.close();
			myInput.close();
		} catch (Exception e) {
			e.printStackTrace();
			new File(strDB_path + strDB_NAME).delete(); // copied again at the next createDatabase
		}

	}

	@Override
	public synchronized void close() {
		// super.close only closes the helper's own connection; the one opened directly and kept in
		// sqldbSchedule has to be closed separately.
		super.close();
		try {
			if (sqldbSchedule != null) {
				sqldbSchedule.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void openDatabase() {
		try {
			strmyPath = strDB_path + strDB_NAME;
			// Read-only, and it stays open only until the next method reopens the file read-write
			// and replaces sqldbSchedule.
			sqldbSchedule = SQLiteDatabase.openDatabase(strmyPath, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes the database file; reports whether it was deleted.
	 */
	public boolean DeleteDatabase() {
		boolean boolDeleted = false;
		strmyPath = strDB_path + strDB_NAME;
		boolDeleted = cntxtDBContext.deleteDatabase(strmyPath);
		return boolDeleted;
	}

	public boolean CheckIfAlreadyInFavourite(String NewsId) {
		boolean bAlreadyInFav = false;
		String strQuery = null;
		Cursor curSoTable = null;
		try {
			// CREATE_IF_NECESSARY would create an empty file if none exists; the query on fav_news
			// then throws, and the method reports false.
			sqldbSchedule = SQLiteDatabase.openDatabase(strmyPath, null,
					SQLiteDatabase.OPEN_READWRITE
							| SQLiteDatabase.CREATE_IF_NECESSARY
							| SQLiteDatabase.NO_LOCALIZED_COLLATORS);

			strQuery = "select * from fav_news where News_Id=?";
			curSoTable = sqldbSchedule.rawQuery(strQuery,
					new String[] { NewsId });
			// Any matching row, even several duplicates of one id, makes the answer true.
			int count = curSoTable.getCount();
			if (count != 0) {
				bAlreadyInFav = true;
			}

		} catch (SQLException e) {
			e.printStackTrace();
			bAlreadyInFav = false;

		} catch (Exception e) {
			e.printStackTrace();
			bAlreadyInFav = false;

		} finally {
			if (curSoTable != null) {
				curSoTable.close();
			}
			if (sqldbSchedule != null) {
				sqldbSchedule.close();
			}

		}

		return bAlreadyInFav;
	}

	public boolean insertNews(RssItem newsmodel) {

		boolean bFlag = true;
		long iResultId = -1;

		try {

			sqldbSchedule = SQLiteDatabase.openDatabase(strmyPath, null,
					SQLiteDatabase.OPEN_READWRITE
							| SQLiteDatabase.CREATE_IF_NECESSARY
							| SQLiteDatabase.NO_LOCALIZED_COLLATORS);

			SQLiteStatement insContactSQL = sqldbSchedule
					.compileStatement("insert into fav_news"
							+ "(News_Id,Title,Description,Pub_Date,Image_Url)"
							+ "values(?,?,?,?,?)");

			// The item's link is the key stored as News_Id, which is what
			// CheckIfAlreadyInFavourite and RemoveNewsFromFavorite match against.
			insContactSQL.bindString(1, newsmodel.getLink());
			insContactSQL.bindString(2, newsmodel.getTitle());
			insContactSQL.bindString(3, newsmodel.getContent());
			insContactSQL.bindString(4, newsmodel.getPubDate());
			insContactSQL.bindString(5, newsmodel.getImage());
			iResultId = insContactSQL.executeInsert();

		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqldbSchedule != null) {
				sqldbSchedule.close();
			}
		}

		// executeInsert yields -1 on failure, and an exception leaves the initial -1, so both
		// cases return false.
		if (iResultId == -1) {
			bFlag = false;
		}
		return bFlag;

	}

	/**
	 * Returns whether the last item of the list was inserted.
	 */
	public boolean insertNewstoSearch(ArrayList<RssItem> arrNewsData) {

		long iResultId = -1;

		for (RssItem rssitem : arrNewsData) {

			try {

				// Each item gets its own connection and insert, with no transaction, so rows
				// stored before a failing item stay in the table.
				sqldbSchedule = SQLiteDatabase.openDatabase(strmyPath, null,
						SQLiteDatabase.OPEN_READWRITE
								| SQLiteDatabase.CREATE_IF_NECESSARY
								| SQLiteDatabase.NO_LOCALIZED_COLLATORS);

				SQLiteStatement insContactSQL = sqldbSchedule
						.compileStatement("insert or ignore into search_news"
								+ "(News_Id,Title,Description,Pub_Date,Link,Image_Url)"
								+ "values(?,?,?,?,?,?)");

				// The link is bound twice, as News_Id and as Link.
				insContactSQL.bindString(1, rssitem.getLink());
				insContactSQL.bindString(2, rssitem.getTitle());
				insContactSQL.bindString(3, rssitem.getContent());
				insContactSQL.bindString(4, rssitem.getPubDate());
				insContactSQL.bindString(5, rssitem.getLink());
				insContactSQL.bindString(6, rssitem.getImage());

				// With "insert or ignore", a row skipped as a duplicate also reports -1.
				iResultId = insContactSQL.executeInsert();

			} catch (SQLException e) {
				e.printStackTrace();
				iResultId = -1;
			} catch (Exception e) {
				e.printStackTrace();
				iResultId = -1;
			} finally {
				if (sqldbSchedule != null) {
					sqldbSchedule.close();
				}
			}

		}

		// Example: for three items where the third is already stored, the first two are inserted
		// but the method returns false; an empty list also returns false.
		if (iResultId == -1) {
			return false;
		} else {
			return true;
		}

	}

	public boolean insertNotificationMsg(String strNotification, int intID) {
		boolean bFlag = true;
		long iResultId = -1;

		try {

			sqldbSchedule = SQLiteDatabase.openDatabase(strmyPath, null,
					SQLiteDatabase.OPEN_READWRITE
							| SQLiteDatabase.CREATE_IF_NECESSARY
							| SQLiteDatabase.NO_LOCALIZED_COLLATORS);

			SQLiteStatement insContactSQL = sqldbSchedule
					.compileStatement("insert into notification_news"
							+ "(notification_text,notification_text_id)"
							+ "values(?,?)");

			insContactSQL.bindString(1, strNotification);
			// The int id is bound as a double; getNotificationNews reads it back with getInt.
			insContactSQL.bindDouble(2, intID);
			iResultId = insContactSQL.executeInsert();

		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqldbSchedule != null) {
				sqldbSchedule.close();
			}
		}

		if (iResultId == -1) {
			bFlag = false;
		}
		return bFlag;

	}

	public ArrayList<RssItem> getNews() {

		ArrayList<RssItem> arrNews = new ArrayList<RssItem>();
		RssItem rssitem = null;

		Cursor curSoTable = null;
		try {
			sqldbSchedule = SQLiteDatabase.openDatabase(strmyPath, null,
					SQLiteDatabase.OPEN_READWRITE
							| SQLiteDatabase.CREATE_IF_NECESSARY
							| SQLiteDatabase.NO_LOCALIZED_COLLATORS);

			// read data from DB
			String strQuery = "select * from fav_news";

			curSoTable = sqldbSchedule.rawQuery(strQuery, null);

			int iRows = curSoTable.getCount();

			// The count guard keeps the do-while from reading a row on an empty table, and an
			// empty list is returned then.
			if (iRows > 0) {
				curSoTable.moveToFirst();
				do {

					rssitem = new RssItem();
					rssitem.setLink(curSoTable.getString(curSoTable
							.getColumnIndex("News_Id")));
					rssitem.setTitle(curSoTable.getString(curSoTable
							.getColumnIndex("Title")));
					rssitem.setContent(curSoTable.getString(curSoTable
							.getColumnIndex("Description")));
					rssitem.setPubDateDB(curSoTable.getString(curSoTable
							.getColumnIndex("Pub_Date")));
					rssitem.setImage(curSoTable.getString(curSoTable
							.getColumnIndex("Image_Url")));
					arrNews.add(rssitem);
				} while (curSoTable.moveToNext());
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (curSoTable != null) {
				curSoTable.close();
			}
			if (sqldbSchedule != null) {
				sqldbSchedule.close();
			}
		}

		return arrNews;
	}

	public ArrayList<RssItem> getNewsSearchedata(String strSearchWord) {

		SQLiteDatabase sqldbSchedule1 = null;
		ArrayList<RssItem> arrRssData = new ArrayList<RssItem>();
		String strQuery = "";
		try {

			// Uses its own local read-only connection, so sqldbSchedule is left alone, but
			// strmyPath is set as a side effect.
			strmyPath = strDB_path + strDB_NAME;
			sqldbSchedule1 = SQLiteDatabase.openDatabase(strmyPath, null,
					SQLiteDatabase.OPEN_READONLY);
			// The word is wrapped in % wildcards and bound as a parameter; for example, "storm"
			// matches the title "Big storm hits city".
			strQuery = "select  *  from search_news where Title like ?";
			// storing it into a cursor
			Cursor cursor = sqldbSchedule1.rawQuery(strQuery,
					new String[] { "%" + strSearchWord + "%" });
			int iLength = cursor.getCount();
			System.out.println("length getNewsListdata" + cursor.getCount());
			Log.v("getNewsListdata", " " + iLength);
			// Columns are read by position, so this relies on search_news holding News_Id, Title,
			// Description, Pub_Date, Link and Image_Url in that order.
			if (cursor.moveToFirst())
				do {
					RssItem rssItem = new RssItem();
					rssItem.setLink(cursor.getString(0));
					rssItem.setTitle(cursor.getString(1));
					rssItem.setContent(cursor.getString(2));
					rssItem.setPubDate(cursor.getString(3));
					// The second setLink overwrites the first, so the Link column's value is what
					// the item keeps.
					rssItem.setLink(cursor.getString(4));
					rssItem.setImage(cursor.getString(5));
					arrRssData.add(rssItem);
				} while (cursor.moveToNext());
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		if (sqldbSchedule1 != null)
			sqldbSchedule1.close();

		return arrRssData;
	}

	public ArrayList<Notification> getNotificationNews() {

		String strQuery = "";
		ArrayList<Notification> arrNotificationData = new ArrayList<Notification>();
		Notification objNotification = null;

		Cursor curNotificationTable = null;
		try {
			sqldbSchedule = SQLiteDatabase.openDatabase(strmyPath, null,
					SQLiteDatabase.OPEN_READWRITE
							| SQLiteDatabase.CREATE_IF_NECESSARY
							| SQLiteDatabase.NO_LOCALIZED_COLLATORS);

			// read data from DB
			strQuery = "select * from notification_news";

			curNotificationTable = sqldbSchedule.rawQuery(strQuery, null);

			int iRows = curNotificationTable.getCount();

			if (iRows > 0) {
				curNotificationTable.moveToFirst();
				do {

					objNotification = new Notification();
					// Columns are looked up by name here, so column order in notification_news
					// does not matter.
					objNotification
							.setStrNotificationText(curNotificationTable
									.getString(curNotificationTable
											.getColumnIndex("notification_text")));
					objNotification
							.setstrNotificationTextId(curNotificationTable
									.getInt(curNotificationTable
											.getColumnIndex("notification_text_id")));

					arrNotificationData.add(objNotification);

				} while (curNotificationTable.moveToNext());
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (curNotificationTable != null) {
				curNotificationTable.close();
			}
			if (sqldbSchedule != null) {
				sqldbSchedule.close();
			}
		}

		return arrNotificationData;
	}

	/* RemoveAll News notification from database. */
	public boolean RemoveAllNotification() {

		boolean bIsDeleted = false;
		int intReturnValue = 0;
		try {
			// The helper's own connection is used for the delete; a null where clause removes
			// every row, and the row count comes back.
			SQLiteDatabase db = this.getReadableDatabase();

			// deleting row
			intReturnValue = db.delete("notification_news", null, null);
			db.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		// A table that was already empty gives 0 deleted rows, so the result is false just as on
		// an error.
		if (intReturnValue > 0) {
			bIsDeleted = true;
		}
		return bIsDeleted;
	}

	public boolean RemoveNewsFromFavorite(String strNewsId) {
		boolean bIsDeleted = false;
		int intReturnValue = 0;
		try {
			SQLiteDatabase db = this.getReadableDatabase();

			// delete row
			intReturnValue = db.delete("fav_news", "News_Id=?",
					new String[] { strNewsId });
			db.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		// False when no row had that News_Id, for example when the item was never a favourite.
		if (intReturnValue > 0) {
			bIsDeleted = true;
		}

		return bIsDeleted;
	}

}
