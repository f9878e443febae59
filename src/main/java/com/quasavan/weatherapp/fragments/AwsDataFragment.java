/*
 * Shows the latest readings of an automatic weather station chosen from a spinner of district
 * names. onCreateView fills the spinner with sorted names from DistrictListsModel, and picking one
 * maps the district id to a station id and starts AsycAwsData. When that task reports success, the
 * view reads the shared WeatherStationDataObject from GlobalVariables and fills the text views. It
 * also starts AsycWindDirection, which turns the maximum wind direction degree into text for one
 * more field.
 */
package com.quasavan.weatherapp.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.quasavan.weatherapp.R;
import com.quasavan.weatherapp.asynctasks.AsycAwsData;
import com.quasavan.weatherapp.asynctasks.AsycWindDirection;
import com.quasavan.weatherapp.configGlobal.GlobalVariables;
import com.quasavan.weatherapp.model.DistrictListsModel;
import com.quasavan.weatherapp.model.WeatherStationDataObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AwsDataFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {
	
	private static final String TAG = AwsDataFragment.class.getSimpleName();
	private FragmentActivity myContext;


	TextView txtAwsDate,txtWindSpeedMax,txtWindDirRangeHi,
	txtSoilMoisture, txtRainfall, txtTempAvg, txtRelativeHumidity,
	txtDewPointTemp,txtQFE, txtQFF, txtSolarIrradiance;

	DistrictListsModel districtListsModel;
	Spinner spinnerAwsArea;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_aws_data, container, false);

		txtAwsDate = (TextView) v.findViewById(R.id.txtAwsDate);
		txtWindSpeedMax = (TextView) v.findViewById(R.id.txtWindSpeedMax);
		txtWindDirRangeHi = (TextView) v.findViewById(R.id.txtWindDirRangeHi);
		txtSoilMoisture = (TextView) v.findViewById(R.id.txtSoilMoisture);
		txtRainfall = (TextView) v.findViewById(R.id.txtRainfall);
		txtTempAvg = (TextView) v.findViewById(R.id.txtTempAvg);
		txtRelativeHumidity = (TextView) v.findViewById(R.id.txtRelativeHumidity);
		txtDewPointTemp = (TextView) v.findViewById(R.id.txtDewPointTemp);
		txtQFE = (TextView)   v.findViewById(R.id.txtQFE);
		txtQFF = (TextView)   v.findViewById(R.id.txtQFF);
		txtSolarIrradiance = (TextView)   v.findViewById(R.id.txtSolarIrradiance);
		spinnerAwsArea = (Spinner)  v.findViewById(R.id.spinnerAwsArea);



		// A Spinner holds one item-selected listener, so the anonymous listener set below replaces
		// this one.
		spinnerAwsArea.setOnItemSelectedListener(this);
		List<String> categories = new ArrayList<String>();
		districtListsModel = new DistrictListsModel();
		List<Map<String , String >> districtLists = districtListsModel.getDistrictLists();
		// Each map is checked for the key equal to its 1-based position, e.g. the third map
		// contributes its value under "3"; maps without that key add nothing.
		int position = 1;
		for(Map<String ,String> m : districtLists){
			String input = String.valueOf(position);
			if(m.get(input) !=null){
				System.out.println(m.get(input));
				System.out.println(m.get(input));
				categories.add(m.get(input));
			}
			position ++;
		}

		// Sorting breaks the link between spinner index and district id, which is why the
		// selection is looked up by name through getDistrictId.
		Collections.sort(categories);

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, categories);

		// Drop down layout style - list view with radio button
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		spinnerAwsArea.setAdapter(dataAdapter);
		spinnerAwsArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String selected_area = parent.getItemAtPosition(position).toString();
				Log.e("Area", "Selected" + selected_area);

				int item_id = districtListsModel.getDistrictId(selected_area);
				Log.e("Area", "DistrictID" + item_id);

				// map the district id to the AWS station id
				if (item_id == 1) {
					item_id = item_id;
				} else if (item_id == 2) {
					item_id = 102;
				} else if (item_id == 44) {
					item_id = 101;
				} else {
					item_id = item_id - 1;
				}

				final AsycAwsData taskAws = new AsycAwsData(getActivity(),item_id, new AsycAwsData.TaskListener() {
					@Override
					public void onFinished(boolean result) {
						// The user may have left the screen before the data came.
						if (getActivity() == null) {
							return;
						}
						if(result){
							WeatherStationDataObject stationData = GlobalVariables.getInstance().getWeatherStationDataObject();

							// An empty timestamp hides the date line instead of showing "GMT"
							// alone.
							if(!stationData.getData_timestamp().isEmpty()){
								txtAwsDate.setText(stationData.getData_timestamp() + "GMT");
								txtAwsDate.setVisibility(View.VISIBLE);
							}else{
								txtAwsDate.setText("");
								txtAwsDate.setVisibility(View.GONE);
							}

							try {//converting m/s to km/h
								// Multiplies m/s by 3.6 for km/h and shows two decimals, so 5 m/s
								// shows 18.00; if the value doesn't parse, the field keeps its
								// earlier text.
								Double spMs = Double.parseDouble(stationData.getWind_speed_ms_max());
								String windSpeedMaxKmPerHour = String.format("%.2f", spMs*3.6);
								txtWindSpeedMax.setText(windSpeedMaxKmPerHour);
							} catch (Exception e) {
								e.printStackTrace();
							}
							String wind_direction_hi_deg = stationData.getWind_dir_range_deg_hi();
							// Its result arrives after this callback ends and fills only the
							// direction field, so the fields below are set first. getActivity()
							// must implement AsycWindDirection.onWindAwsGetListener, or
							// construction throws.
							final AsycWindDirection asycWindDirection = new AsycWindDirection(getActivity(),wind_direction_hi_deg, new AsycWindDirection.TaskListener() {
								@Override
								public void onFinished(String result) {
									Log.e("onFinished", "result" + result);
									txtWindDirRangeHi.setText(result);
								}
							});
							asycWindDirection.execute();
						  txtSoilMoisture.setText(stationData.getSoil_moisture_pc());
						  txtRainfall.setText(stationData.getRainfall_mm_sum());
						  txtTempAvg.setText(stationData.getTemperature_c_avg());
						  txtRelativeHumidity.setText(stationData.getRelative_humidity_pc_avg());
						  txtDewPointTemp.setText(stationData.getDew_point_temperature_c());
						  txtQFE.setText(stationData.getQfe_mb());
						  txtQFF.setText(stationData.getQff_mb());
						  txtSolarIrradiance.setText(stationData.getSolar_irradiance_jm2_sum());
						}else{
							// Clears the readings so a failed lookup doesn't leave the previous
							// station's values on screen.
							txtWindSpeedMax.setText("");
							txtWindDirRangeHi.setText("");
							txtSoilMoisture.setText("");
							txtRainfall.setText("");
							txtTempAvg.setText("");
							txtRelativeHumidity.setText("");
						    txtDewPointTemp.setText("");
						    txtQFE.setText("");
							txtQFF.setText("");
							txtSolarIrradiance.setText("");
						}

					}
				});
				taskAws.execute();





			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		return v;
	}


	/**
	 * Not called by the spinner, whose listener is the anonymous one set in onCreateView.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onClick(View v) {

	}
}
