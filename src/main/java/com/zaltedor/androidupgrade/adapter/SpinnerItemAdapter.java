/*
 * Spinner adapter over AndroidVersion items that replaces each row's text with the version's name,
 * both in the closed spinner and in the drop-down list.
 */
package com.zaltedor.androidupgrade.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zaltedor.androidupgrade.versions.AndroidVersion;

import java.util.List;

/**
 * Spinner adapter that shows each version by its name, both as the chosen item and in the
 * drop-down.
 */
public class SpinnerItemAdapter extends ArrayAdapter<AndroidVersion> {

	public SpinnerItemAdapter(Context context, int textViewResourceId, List<AndroidVersion> versions) {
		super(context, textViewResourceId, versions);
		// The drop-down uses the platform's spinner item layout, while the closed spinner uses the
		// resource passed in.
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return showName(super.getView(position, convertView, parent), position);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return showName(super.getDropDownView(position, convertView, parent), position);
	}

	/**
	 * Relies on the row's root view being a TextView; with any other layout this cast fails.
	 * Without it, ArrayAdapter would show each item's toString().
	 */
	private View showName(View view, int position) {
		((TextView) view).setText(getItem(position).getVersionName());
		return view;
	}
}
