/*
 * Stand-in for ArrayWheelAdapter of the android-wheel library (kankan.wheel), which no registry
 * serves: a wheel adapter over an array, with only what the app calls or overrides.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ArrayWheelAdapter<T> {
	private final Context context;
	private final T[] items;
	private int textSize=24;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.context=context;
		this.items=items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public void setTextSize(int textSize) {
		this.textSize=textSize;
	}

	/**
	 * Styles an item's text view; subclasses override it to mark items.
	 */
	protected void configureTextView(TextView view) {
		view.setTextColor(0xFF101010);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(textSize);
	}

	/**
	 * Makes the text view of item index. The wheel keeps no views to reuse, so cachedView is unused.
	 */
	public View getItem(int index, View cachedView, ViewGroup parent) {
		TextView view=new TextView(context);
		view.setText(String.valueOf(items[index]));
		configureTextView(view);
		return view;
	}
}
