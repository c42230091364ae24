/*
 * Keeps favourite Instagram users in a one-table SQLite database. Insert, check and delete work on
 * a single pk. toggleFavUser combines them to flip a user in or out and mark the model,
 * markFavUsers sets the flag on a list, and getFavList reads every row back as FavModel.
 */
package com.alvatix.storysaver.instampremium.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvatix.storysaver.instampremium.model.FavModel;
import com.alvatix.storysaver.instampremium.model.story.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourite users, one row per user keyed by the user's pk.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "insta_fav.db";
    private static final String TABLE_FAV = "fav_users";

    public DatabaseHandler(Context context) {
        // Schema version 1; raising it runs onUpgrade, which drops the table and so deletes all
        // stored favourites.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_FAV + " (pk TEXT PRIMARY KEY, username TEXT, full_name TEXT,"
                + " profile_pic_id TEXT, profile_pic_url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAV);
        onCreate(db);
    }

    public void insertFavInstaUser(String pk, String username, String fullName, String profilePicId, String profilePicUrl) {
        ContentValues values = new ContentValues();
        values.put("pk", pk);
        values.put("username", username);
        values.put("full_name", fullName);
        values.put("profile_pic_id", profilePicId);
        values.put("profile_pic_url", profilePicUrl);
        // CONFLICT_REPLACE makes a repeated pk overwrite the stored row, so a user is never listed
        // twice.
        getWritableDatabase().insertWithOnConflict(TABLE_FAV, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean checkFavUserData(String pk) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT pk FROM " + TABLE_FAV + " WHERE pk = ?", new String[]{pk})) {
            // True when at least one row matches; try-with-resources closes the cursor on every
            // path.
            return cursor.moveToFirst();
        }
    }

    public void deleteFavInstaUser(String pk) {
        getWritableDatabase().delete(TABLE_FAV, "pk = ?", new String[]{pk});
    }

    /** Adds the user to the favourites, or removes them when already there (by pk); the user's flag follows. */
    public void toggleFavUser(UserModel model) {
        // Example: if pk 123 is already stored, the row is deleted and the flag set to 0;
        // otherwise the row is written and the flag set to 1.
        String pk = String.valueOf(model.getPk());
        if (checkFavUserData(pk)) {
            deleteFavInstaUser(pk);
            model.setIsFav(0);
        } else {
            insertFavInstaUser(pk, model.getUsername(), model.getFull_name(), model.getProfile_pic_id(), model.getProfile_pic_url());
            model.setIsFav(1);
        }
    }

    /** Sets each user's flag from the stored favourites. */
    public void markFavUsers(List<UserModel> users) {
        for (UserModel user : users) {
            // Runs one query per user, so a list of 50 users costs 50 lookups.
            user.setIsFav(checkFavUserData(String.valueOf(user.getPk())) ? 1 : 0);
        }
    }

    public ArrayList<FavModel> getFavList() {
        ArrayList<FavModel> list = new ArrayList<>();
        // There is no ORDER BY, so SQLite returns rows in an unspecified order; the column indexes
        // 0 to 4 below follow this select list.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT pk, username, full_name, profile_pic_id, profile_pic_url FROM " + TABLE_FAV, null)) {
            while (cursor.moveToNext()) {
                FavModel model = new FavModel();
                model.setPk(cursor.getString(0));
                model.setUsername(cursor.getString(1));
                model.setFull_name(cursor.getString(2));
                model.setProfile_pic_id(cursor.getString(3));
                model.setProfile_pic_url(cursor.getString(4));
                list.add(model);
            }
        }
        return list;
    }
}
