/*
 * Builds the network details screen. Like the other info screens, it sets up the header and rows
 * through SystemInfoRows. It then reads telephony values, the Wi-Fi connection, the Bluetooth and
 * eth0 hardware addresses, the interface addresses and a UUID derived from the Android ID. Three
 * private helpers turn raw values into text: networkTypeName maps a network type code to a name,
 * firstAddress scans the interfaces for an address of one family, and macAddress formats bytes as
 * colon-separated hex. Every value passes through showValue, except the enable and no-Ethernet
 * messages, which are set directly.
 */
package com.zaltedor.androidupgrade;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.TextView;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.UUID;

/**
 * Screen listing the mobile network, Wi-Fi, Bluetooth and Ethernet details, the device's IP
 * addresses and its UUID. Tapping a row opens DS_Share_Copy with that row's label and value.
 */
public class M_B_System_Network_Info extends Activity {
	/**
	 * Value views from initRow, grouped as telephony, Wi-Fi, then hardware and address rows; all
	 * are assigned in onCreate before any value is written.
	 */
	private TextView txtOperator_Name, txtOperator_Code, txtNetwork_Type, txtNetwork_Country_ISO;
	private TextView txtWIFI_Network_ID, txtWIFI_Signal_Strength, txtWIFI_IP_Address, txtWIFI_Gateway,
			txtWIFI_Link_Speed;
	private TextView txtBluetooth_Mac_Address, txtEthernet_Mac_Address, txtLocal_IP_Address, txtIPV4, txtIPV6;
	private TextView txtUUID, txtVoice_mail_text_ID, txtVoice_mail_number;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_system_network_info);

		SystemInfoRows.initScreen(this, R.string.Network_Details);

		txtOperator_Name = SystemInfoRows.initRow(this, R.id.llOperator_Name, R.id.lblOperator_Name, R.id.txtOperator_Name);
		txtOperator_Code = SystemInfoRows.initRow(this, R.id.llOperator_Code, R.id.lblOperator_Code, R.id.txtOperator_Code);
		txtNetwork_Type = SystemInfoRows.initRow(this, R.id.llNetwork_Type, R.id.lblNetwork_Type, R.id.txtNetwork_Type);
		txtNetwork_Country_ISO = SystemInfoRows.initRow(this, R.id.llNetwork_Country_ISO, R.id.lblNetwork_Country_ISO, R.id.txtNetwork_Country_ISO);
		txtWIFI_Network_ID = SystemInfoRows.initRow(this, R.id.llWIFI_Network_ID, R.id.lblWIFI_Network_ID, R.id.txtWIFI_Network_ID);
		txtWIFI_Signal_Strength = SystemInfoRows.initRow(this, R.id.llWIFI_Signal_Strength, R.id.lblWIFI_Signal_Strength, R.id.txtWIFI_Signal_Strength);
		txtWIFI_IP_Address = SystemInfoRows.initRow(this, R.id.llWIFI_IP_Address, R.id.lblWIFI_IP_Address, R.id.txtWIFI_IP_Address);
		txtWIFI_Gateway = SystemInfoRows.initRow(this, R.id.llWIFI_Gateway, R.id.lblWIFI_Gateway, R.id.txtWIFI_Gateway);
		txtWIFI_Link_Speed = SystemInfoRows.initRow(this, R.id.llWIFI_Link_Speed, R.id.lblWIFI_Link_Speed, R.id.txtWIFI_Link_Speed);
		txtBluetooth_Mac_Address = SystemInfoRows.initRow(this, R.id.llBluetooth_Mac_Address, R.id.lblBluetooth_Mac_Address, R.id.txtBluetooth_Mac_Address);
		txtEthernet_Mac_Address = SystemInfoRows.initRow(this, R.id.llEthernet_Mac_Address, R.id.lblEthernet_Mac_Address, R.id.txtEthernet_Mac_Address);
		txtLocal_IP_Address = SystemInfoRows.initRow(this, R.id.llLocal_IP_Address, R.id.lblLocal_IP_Address, R.id.txtLocal_IP_Address);
		txtIPV4 = SystemInfoRows.initRow(this, R.id.llIPV4, R.id.lblIPV4, R.id.txtIPV4);
		txtIPV6 = SystemInfoRows.initRow(this, R.id.llIPV6, R.id.lblIPV6, R.id.txtIPV6);
		txtUUID = SystemInfoRows.initRow(this, R.id.llUUID, R.id.lblUUID, R.id.txtUUID);
		txtVoice_mail_text_ID = SystemInfoRows.initRow(this, R.id.llVoice_mail_text_ID, R.id.lblVoice_mail_text_ID, R.id.txtVoice_mail_text_ID);
		txtVoice_mail_number = SystemInfoRows.initRow(this, R.id.llVoice_mail_number, R.id.lblVoice_mail_number, R.id.txtVoice_mail_number);

		// Each value is read in its own try block, so a failure on one leaves the others filled in;
		// a failed row keeps the layout's not_available text.
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// If getSystemService gave no TelephonyManager, each call below throws inside its own try,
		// so every telephony row keeps its layout text.
		try {
			SystemInfoRows.showValue(txtOperator_Name, telephonyManager.getNetworkOperatorName());
		} catch (Exception e) {
			Log.e("Operator_Name", "" + e.toString());
		}
		try {
			SystemInfoRows.showValue(txtOperator_Code, telephonyManager.getNetworkOperator());
		} catch (Exception e) {
			Log.e("Operator_Code", "" + e.toString());
		}
		try {
			// The raw type code is turned into a name, e.g. NETWORK_TYPE_LTE shows "LTE".
			SystemInfoRows.showValue(txtNetwork_Type, networkTypeName(telephonyManager.getNetworkType()));
		} catch (Exception e) {
			Log.e("Network_Type", "" + e.toString());
		}
		try {
			SystemInfoRows.showValue(txtNetwork_Country_ISO, telephonyManager.getNetworkCountryIso());
		} catch (Exception e) {
			Log.e("Network_Country_ISO", "" + e.toString());
		}
		try {
			SystemInfoRows.showValue(txtVoice_mail_text_ID, telephonyManager.getVoiceMailAlphaTag());
		} catch (Exception e) {
			Log.e("Voice_mail_text_ID", "" + e.toString());
		}
		try {
			SystemInfoRows.showValue(txtVoice_mail_number, telephonyManager.getVoiceMailNumber());
		} catch (Exception e) {
			Log.e("Voice_mail_number", "" + e.toString());
		}

		// The Wi-Fi rows ask for Wi-Fi to be turned on while it is off.
		WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		// A null manager takes the else branch too, so the rows ask for Wi-Fi rather than staying
		// blank.
		if (wifiManager != null && wifiManager.isWifiEnabled()) {
			// The four values of the connection come from one read of it.
			try {
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				// A failure here leaves all four connection rows unfilled together.
				SystemInfoRows.showValue(txtWIFI_Network_ID, "" + wifiInfo.getNetworkId());
				SystemInfoRows.showValue(txtWIFI_Signal_Strength, wifiInfo.getRssi() + " dBm");
				SystemInfoRows.showValue(txtWIFI_IP_Address, Formatter.formatIpAddress(wifiInfo.getIpAddress()));
				// Joins the speed with the platform's unit text, e.g. 72 shows "72 Mbps".
				SystemInfoRows.showValue(txtWIFI_Link_Speed, wifiInfo.getLinkSpeed() + " " + WifiInfo.LINK_SPEED_UNITS);
			} catch (Exception e) {
				Log.e("WIFI_Connection", "" + e.toString());
			}
			try {
				// The gateway is an int in the same byte order as the IP address, so it is
				// formatted the same way.
				SystemInfoRows.showValue(txtWIFI_Gateway, Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway));
			} catch (Exception e) {
				Log.e("WIFI_Gateway", "" + e.toString());
			}
		} else {
			// The message is set straight on all five rows, bypassing showValue.
			String enableWifi = getResources().getString(R.string.enable_the_wifi);
			txtWIFI_Network_ID.setText(enableWifi);
			txtWIFI_Signal_Strength.setText(enableWifi);
			txtWIFI_IP_Address.setText(enableWifi);
			txtWIFI_Gateway.setText(enableWifi);
			txtWIFI_Link_Speed.setText(enableWifi);
		}

		try {
			BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			// A null adapter means no Bluetooth, and neither branch runs, so the row keeps its
			// layout text; a disabled adapter asks for Bluetooth to be turned on.
			if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
				txtBluetooth_Mac_Address.setText(getResources().getString(R.string.enable_the_bluetooth));
			} else if (bluetoothAdapter != null) {
				SystemInfoRows.showValue(txtBluetooth_Mac_Address, bluetoothAdapter.getAddress());
			}
		} catch (Exception e) {
			Log.e("Bluetooth_Mac_Address", "" + e.toString());
		}
		try {
			// getByName returns null when no interface has that name, which the screen reports as
			// no Ethernet.
			NetworkInterface ethernet = NetworkInterface.getByName("eth0");
			if (ethernet == null) {
				txtEthernet_Mac_Address.setText(getResources().getString(R.string.Your_device_does_not_have_Ethernet));
			} else {
				// A null hardware address makes macAddress return null, which showValue shows as
				// not_available.
				SystemInfoRows.showValue(txtEthernet_Mac_Address, macAddress(ethernet.getHardwareAddress()));
			}
		} catch (Exception e) {
			Log.e("Ethernet_Mac_Address", "" + e.toString());
		}
		try {
			// InetAddress.class accepts either family, so this is the first non-loopback address
			// of any kind in enumeration order.
			SystemInfoRows.showValue(txtLocal_IP_Address, firstAddress(InetAddress.class));
		} catch (Exception e) {
			Log.e("Local_IP_Address", "" + e.toString());
		}
		try {
			SystemInfoRows.showValue(txtIPV4, firstAddress(Inet4Address.class));
		} catch (Exception e) {
			Log.e("IPV4", "" + e.toString());
		}
		try {
			SystemInfoRows.showValue(txtIPV6, firstAddress(Inet6Address.class));
		} catch (Exception e) {
			Log.e("IPV6", "" + e.toString());
		}
		try {
			// Derived from the Android ID, so the device shows the same UUID on every visit.
			String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
			if (androidId != null) {
				// nameUUIDFromBytes builds a name-based UUID from an MD5 hash, so the same ID
				// bytes always give the same UUID; a null ID leaves the layout text.
				SystemInfoRows.showValue(txtUUID, UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString());
			}
		} catch (Exception e) {
			Log.e("UUID", "" + e.toString());
		}
	}

	/**
	 * All three EVDO revisions share one name; any code not listed here, including the unknown
	 * type, gives "Unknown".
	 */
	private String networkTypeName(int networkType) {
		switch (networkType) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
			return "GPRS";
		case TelephonyManager.NETWORK_TYPE_EDGE:
			return "EDGE";
		case TelephonyManager.NETWORK_TYPE_UMTS:
			return "UMTS";
		case TelephonyManager.NETWORK_TYPE_CDMA:
			return "CDMA";
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
			return "EVDO";
		case TelephonyManager.NETWORK_TYPE_1xRTT:
			return "1xRTT";
		case TelephonyManager.NETWORK_TYPE_HSDPA:
			return "HSDPA";
		case TelephonyManager.NETWORK_TYPE_HSUPA:
			return "HSUPA";
		case TelephonyManager.NETWORK_TYPE_HSPA:
			return "HSPA";
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			return "HSPA+";
		case TelephonyManager.NETWORK_TYPE_LTE:
			return "LTE";
		default:
			return "Unknown";
		}
	}

	/** The address of the first interface other than loopback that has one of this family. */
	private String firstAddress(Class<? extends InetAddress> family) throws SocketException {
		// Interfaces and their addresses are walked in enumeration order, and the first match
		// wins; a SocketException goes to the caller's try, which logs it.
		for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
				if (!address.isLoopbackAddress() && family.isInstance(address)) {
					String host = address.getHostAddress();
					// An IPv6 address ends with its scope, such as %wlan0, which is left out.
					int scope = host.indexOf('%');
					// E.g. "fe80::1%wlan0" has '%' at index 7, giving "fe80::1"; an IPv4 address
					// has no '%' and is returned whole.
					return scope < 0 ? host : host.substring(0, scope);
				}
			}
		}
		// Null when no interface has such an address, which showValue shows as not_available.
		return null;
	}

	/**
	 * Formats each byte as two upper-case hex digits; %02X treats a negative byte as unsigned, so
	 * {0x00, (byte) 0xFF} gives "00:FF".
	 */
	private String macAddress(byte[] hardwareAddress) {
		if (hardwareAddress == null) {
			return null;
		}
		StringBuilder mac = new StringBuilder();
		for (byte b : hardwareAddress) {
			// A colon goes before every byte except the first, so no separator leads or trails.
			if (mac.length() > 0) {
				mac.append(':');
			}
			mac.append(String.format("%02X", b));
		}
		return mac.toString();
	}

	@Override
	protected void onResume() {
		// Set before super.onResume so the screen fades in.
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// The header's back button also reaches here through SystemInfoRows.initScreen.
		super.onBackPressed();
		finish();
	}
}
