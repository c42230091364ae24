/* Stand-in for the Firebase Realtime Database client (com.google.firebase.database): the in-memory tree never fails, so no error is made. */
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
