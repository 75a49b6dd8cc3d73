/*
 * Opens an RFCOMM connection to one remote device and reports the outcome through the caller's
 * Handler. The constructor creates the socket, and run() cancels discovery and blocks in
 * connect(). On success it hands the socket to a BluetoothReadThread and posts 153; on failure it
 * posts 152. write() forwards bytes to that read thread, so bytes written before a successful
 * connect are dropped, and close() shuts the socket.
 */
package com.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.UUID;

/**
 * 发起蓝牙连接的线程
 * 
 * 
 */
public class BluetoothConnectThread extends Thread {
	private static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private BluetoothSocket socket = null;
	private BluetoothAdapter adapter;
	private BluetoothReadThread readThread;
	private Message message;
	byte[] smallBuffer = new byte[16];
	byte[] readBuffer = new byte[1024];

	Handler callbackHandler;
	public boolean connected = false;

	Handler localHandler = new Handler();

	/**
	 * 为接口赋初值
	 * 
	 * @param device
	 *            需要连接的远程设备的信息
	 * @param context
	 *            调用该线程的程序环境
	 * @param adapter
	 *            Android系统的蓝牙Adapter
	 */
	public BluetoothConnectThread(BluetoothDevice device, Context context, BluetoothAdapter adapter, Handler handler) {
		this.adapter = adapter;
		this.callbackHandler = handler;

		try {
			// API level 10 and above get an insecure socket, which skips link authentication and
			// encryption; older levels use the secure call.
			if (Build.VERSION.SDK_INT >= 10) {
				this.socket = device.createInsecureRfcommSocketToServiceRecord(sppUuid);
			} else {
				this.socket = device.createRfcommSocketToServiceRecord(sppUuid);
			}
		} catch (IOException e) {
			// If socket creation fails, socket stays null and run() reports 152.
			e.printStackTrace();
		}
	}

	public void close() {
		try {
			if (this.socket != null) {
				this.socket.close();
				this.socket = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void write(byte[] buffer) {
		if (readThread != null) {
			readThread.write(buffer);
		}
	}

	public void run() {
		// Discovery is cancelled first because an ongoing scan slows down a connect attempt.
		adapter.cancelDiscovery();
		// A socket that could not be created is reported as a failed connect.
		if (socket == null) {
			message = new Message();
			message.what = 152;
			callbackHandler.sendMessage(message);
			return;
		}
		try {
			// connect() blocks this thread until the link is up or an IOException is thrown, which
			// is why this work runs in run() and not in the constructor.
			socket.connect();
			readThread = new BluetoothReadThread(socket);
			readThread.start();

			message = new Message();
			message.what = 153;
			callbackHandler.sendMessage(message);
		} catch (IOException e) {
			try {
				socket.close();
				socket = null;

				message = new Message();
				message.what = 152;
				callbackHandler.sendMessage(message);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}

}
