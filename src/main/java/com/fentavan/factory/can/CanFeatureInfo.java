/*
 * Records feature entries for one CAN: a code, a display name and an on/off flag, stored in three
 * lists that share the same index. addFeature appends to all three lists together, so entry i is
 * (getFeature().get(i), getFeatureString().get(i), getIsFeatureOn().get(i)).
 */
package com.fentavan.factory.can;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 描述：CAN的Feature类，用于记录该CAN的功能信息
 * 
 */
public class CanFeatureInfo {

    private static final String TAG = CanFeatureInfo.class.getSimpleName();
    /** function */
    private List<Integer> mFeatures = new ArrayList<Integer>();
    /** functionName */
    private List<String> mFeatureString = new ArrayList<String>();
    /** isFeatureOn */
    private List<Boolean> mIsFeatureOn = new LinkedList<Boolean>();
    /** CAN Number */
    private int mID = -1;

    public void addFeature(int feature, String featureString, boolean isFeatureOn) {
        mFeatures.add(feature);
        mFeatureString.add(featureString);
        mIsFeatureOn.add(isFeatureOn);
    }

    /**
     * The getters return the live lists. Adding or removing through one of them puts it out of
     * step with the other two.
     */
    public List<Integer> getFeature() {
        return mFeatures;
    }

    public int getFeatureLength() {
        return mFeatures.size();
    }

    public List<String> getFeatureString() {
        return mFeatureString;
    }

    public int getID() {
        return mID;
    }

    public List<Boolean> getIsFeatureOn() {
        return mIsFeatureOn;
    }

    public void setID(int id) {
        this.mID = id;
    }

    @Override
    public String toString() {
        // Prints only the id and the number of features, not the entries themselves.
        StringBuffer sb = new StringBuffer();
        sb.append(TAG).append(" ");
        sb.append("id = ").append(mID).append(" feature size = ").append(mFeatures.size());
        return sb.toString();
    }
}
