/*
 * Stand-in for WheelView of the android-wheel library (kankan.wheel), which no registry serves:
 * shows the current item between its neighbours and turns by a drag, or by a tap on a neighbour.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class WheelView extends LinearLayout {
	// Items shown on each side of the current one.
	private static final int SIDE_ITEMS=1;
	private ArrayWheelAdapter<?> adapter;
	private int currentItem;
	private float downY;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter=adapter;
		currentItem=0;
		showItems();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * An index outside the adapter's items leaves the current item as it is.
	 */
	public void setCurrentItem(int index) {
		if (adapter==null || index<0 || index>=adapter.getItemsCount()) return;
		currentItem=index;
		showItems();
	}

	private void showItems() {
		removeAllViews();
		for (int i=currentItem-SIDE_ITEMS; i<=currentItem+SIDE_ITEMS; i++) {
			// Past either end, an invisible copy of the current item keeps the rows even.
			boolean inRange=i>=0 && i<adapter.getItemsCount();
			View item=adapter.getItem(inRange ? i : currentItem, null, this);
			if (!inRange) item.setVisibility(INVISIBLE);
			if (i==currentItem) item.setBackgroundColor(0xFFFFE9A0);
			addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction()==MotionEvent.ACTION_DOWN) {
			downY=event.getY();
		}
		else if (event.getAction()==MotionEvent.ACTION_UP && adapter!=null) {
			int rowHeight=Math.max(1, getHeight()/getChildCount());
			// Dragging up turns to later items, a row per row height; a tap turns to the tapped
			// neighbour.
			int steps=Math.round((downY-event.getY())/rowHeight);
			if (steps==0) {
				steps=event.getY()<rowHeight ? -1 : event.getY()>=getHeight()-rowHeight ? 1 : 0;
			}
			setCurrentItem(Math.max(0, Math.min(adapter.getItemsCount()-1, currentItem+steps)));
		}
		return true;
	}
}
