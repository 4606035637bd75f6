/*
 * Background thread that searches a lyrics site for a song name, scans the returned HTML line by
 * line for the first download anchor, and saves the linked file to the given path. Start it with
 * start(). Failures are only printed, and nothing signals success to the caller. downloadFile
 * streams the response to disk in 2 KB chunks. subString cuts the text between two markers.
 */
package com.obtevo.lyricview;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LyricThread extends Thread{
	private final String TAG = "LyricThread";
	private String musicName;
	private LyricThread mLyricThread;
	private String saveLcryPatn;
	public LyricThread(String musicName, String saveLcryPatn){
		this.musicName = musicName;
		this.saveLcryPatn = saveLcryPatn;
		Log.d(TAG, "LyricThreadinit--musicName="+musicName+",saveLcryPatn"+saveLcryPatn);
	}
	
	public void setLyricThread(LyricThread lyricThread){
		mLyricThread = lyricThread;
	}
	
	public void run() {
		try {
			// Spaces are removed from the name before it is appended as the keyword query value.
			URL url = new URL("http://www.22lrc.com/search.php?keyword="+musicName.replaceAll(" ", "")+"&radio=3");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();  
			conn.setDoOutput(false);  
			conn.setDoInput(true);  
			conn.setRequestMethod("GET");  
			conn.setUseCaches(true);  
			conn.setInstanceFollowRedirects(true);  
			conn.setConnectTimeout(3000);  
  
			conn.connect();  
			Log.d(TAG, "request "+url);
			int code = conn.getResponseCode();
			Log.d(TAG, "response code = "+code);
			// Any status other than 200 ends the run with nothing saved.
			if(code == 200){
				BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
				List<String> list = new ArrayList<String>();
				String str = null;
				// 在搜索结果页中查找第一条下载链接并下载
				while((str = br.readLine()) != null){
					if(!str.contains("<td><a class=\"adw\" href=\"")){
						continue;
					}
					str = str.replaceAll("<td><a class=\"adw\" href=\"", "");
					// For a line holding exactly the prefix, then X, then the closing text, str1
					// is X, a link relative to the site root.
					String str1 = str.replaceAll("\">下载</a></td>", "");
					String UrlDownload = "http://www.22lrc.com/" + str1;
					Log.d(TAG, "UrlDownload==="+UrlDownload+",saveLcryPatn"+saveLcryPatn);
					downloadFile(UrlDownload, saveLcryPatn);
					// Only the first matching line is downloaded; the finally block still runs on
					// this return.
					return;
				}
				br.close();
				conn.disconnect();
			}
			
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e){
			e.printStackTrace();
		} finally {
			// Clears the stored thread reference on every exit path, including errors.
			if(mLyricThread != null){
				mLyricThread = null;
			}
		}
	}
	
	/**
	 * Throws on any non-200 status before the output file is created; otherwise returns true after
	 * copying the whole body.
	 */
	public boolean downloadFile(String urlStr,String saveStr) throws Exception{
		URL url = new URL(urlStr);
		HttpURLConnection conn = (HttpURLConnection)url.openConnection();
		
		conn.setConnectTimeout(6*1000);
		conn.setReadTimeout(6*1000);
		
		if(conn.getResponseCode() != 200){
			throw new Exception("文件读取失败");
		}
		DataInputStream input = new DataInputStream(conn.getInputStream());
		DataOutputStream output = new DataOutputStream(new FileOutputStream(saveStr));
		
		byte[] buffer = new byte[2048];
		int recoder = 0;
		// read returns -1 at end of stream, which ends the loop.
		while((recoder = input.read(buffer)) > 0){
			output.write(buffer, 0, recoder);
		}
		try {
			if(output != null){
				output.close();
			}
			if(input != null){
				input.close();
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return true;
	}
	
	/**
	 * Returns the text after the first regex0, up to the start of regex1, or null if either marker
	 * is missing. When the markers are equal, ignoring case, the end is their second occurrence.
	 * Example: for content "#ab#c" with both markers "#", index0 is 0, the second match is at 3,
	 * and the result is "ab".
	 */
	public String subString(String content,String regex0,String regex1){
		String result = null;
		int index0 = content.indexOf(regex0);
		int index1 = content.indexOf(regex1);
		if(regex0.equalsIgnoreCase(regex1)){
			index1 = getFromIndex(content,regex1,2);
		}
		if(index0>=0&&index1>=0){
			result = content.substring(index0,index1).substring(regex0.length());
		}
		return result;
	}
	
	/**
	 * The marker is compiled as a regular expression, so metacharacters in it change what matches.
	 * With fewer than n matches, the last find fails and start() throws IllegalStateException.
	 */
	private int getFromIndex(String content,String regex,Integer n){
	    Matcher slashMatcher = Pattern.compile(regex).matcher(content);
	    int mIdx = 0;
	    while(slashMatcher.find()) {
	       mIdx++;
	       if(mIdx == n){
	          break;
	       }
	    }
	    return slashMatcher.start();
	}
}
