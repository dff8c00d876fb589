package model;

import android.view.View;

import java.util.List;

/** The pager's settings: the indicator views, one per page. */
public class SmartInfo {

    public List<View> indicators;
}
