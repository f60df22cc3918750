package org.melvorix.onexdatabase

import androidx.room.RoomDatabase

/** The app's local database; the screens that hold it only hand it on. */
abstract class OnexDatabase : RoomDatabase()
