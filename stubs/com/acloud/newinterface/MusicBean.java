package com.acloud.newinterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the music app's track parcel (com.acloud.newinterface.MusicBean), sent with the
 * com.android.music.* broadcasts and the MUSIC_QUEUE list. Fields as the launcher reads them;
 * ID and ALBUM_ID hold numbers as text; TYPE 0 is a local file.
 */
public class MusicBean implements Parcelable {
    public String TITLE, ALBUM, ARTIST, DURATION, DATA, DISPLAY_NAME, ID, ALBUM_ID;
    public int TYPE;

    public MusicBean() {
    }

    protected MusicBean(Parcel in) {
        TITLE = in.readString();
        ALBUM = in.readString();
        ARTIST = in.readString();
        DURATION = in.readString();
        DATA = in.readString();
        DISPLAY_NAME = in.readString();
        ID = in.readString();
        ALBUM_ID = in.readString();
        TYPE = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TITLE);
        dest.writeString(ALBUM);
        dest.writeString(ARTIST);
        dest.writeString(DURATION);
        dest.writeString(DATA);
        dest.writeString(DISPLAY_NAME);
        dest.writeString(ID);
        dest.writeString(ALBUM_ID);
        dest.writeInt(TYPE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MusicBean> CREATOR = new Creator<MusicBean>() {
        public MusicBean createFromParcel(Parcel in) {
            return new MusicBean(in);
        }

        public MusicBean[] newArray(int size) {
            return new MusicBean[size];
        }
    };
}
