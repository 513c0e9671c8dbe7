/*
 * Holds one information entry (two ints, then title, content and link strings) and lets Android
 * pass it between components as a Parcelable. writeToParcel and CREATOR must stay in step, because
 * a Parcel has no field names and values are read back purely by position.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.all.model

import android.os.Parcel
import android.os.Parcelable

data class InformationModel(val id: Int, val image: Int, val title: String, val content: String, val link: String): Parcelable {

    /**
     * Write order is id, image, title, content, link; reordering here without changing
     * createFromParcel silently swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(image)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InformationModel> {
        /**
         * Reads in write order; each !! throws if a string came back null.
         */
        override fun createFromParcel(parcel: Parcel): InformationModel {
            return InformationModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InformationModel?> {
            return arrayOfNulls(size)
        }
    }
}
