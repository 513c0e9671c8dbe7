/*
 * Gives Room JSON text columns for note lists and reading details through one Gson instance; null
 * stays null in both directions.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import reading.NoteItem
import reading.ReadingDetail

/**
 * Stores a History's notes and target range as JSON text.
 */
class DatabaseTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromNotes(notes: List<NoteItem>?): String? = notes?.let { gson.toJson(it) }

    /**
     * The anonymous TypeToken subclass keeps the element type, so Gson builds NoteItem objects
     * rather than generic maps.
     */
    @TypeConverter
    fun toNotes(json: String?): List<NoteItem>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<NoteItem>>() {}.type) }

    @TypeConverter
    fun fromReadingDetail(detail: ReadingDetail?): String? = detail?.let { gson.toJson(it) }

    @TypeConverter
    fun toReadingDetail(json: String?): ReadingDetail? = json?.let { gson.fromJson(it, ReadingDetail::class.java) }
}
