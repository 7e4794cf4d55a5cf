/*
 * Stand-in for NumericWheelAdapter of the android-wheel library (kankan.wheel), which no registry
 * serves: a wheel of the whole numbers from minValue to maxValue.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

public class NumericWheelAdapter extends ArrayWheelAdapter<Integer> {

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		super(context, range(minValue, maxValue));
	}

	private static Integer[] range(int minValue, int maxValue) {
		Integer[] values=new Integer[maxValue-minValue+1];
		for (int i=0; i<values.length; i++) {
			values[i]=minValue+i;
		}
		return values;
	}
}
