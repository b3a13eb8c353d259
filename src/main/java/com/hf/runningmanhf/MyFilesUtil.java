/*
 * Stores strings in the app's private files directory and reads them back, splitting stored
 * records on a separator. Files are written whole with writeFiles and read whole with readFiles.
 * decodeData turns one file into fields for callers such as NotificationService. All I/O errors
 * are printed and swallowed, so callers see an empty result rather than an exception.
 */
package com.hf.runningmanhf;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 数据的读写
 */
public class MyFilesUtil {
    //保存文件 参数一为上下文,参数二为文件名,参数三为写入的内容,参数四为权限
    public void writeFiles(Context context,String fileName,String message,int mode){
        // Each call replaces the file's previous contents when MODE_PRIVATE is passed; bytes use
        // the platform default charset.
        try {
            // 步骤1:创建一个FileOutputStream对象
            FileOutputStream fos = context.openFileOutput(fileName, mode);

            // 步骤2：将获取过来的值放入文件, 写入的东西必须为字节
            fos.write(message.getBytes());

            // 步骤3：关闭数据流
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //读取文件 参数一为上下文,参数二为文件名
    public String readFiles(Context context,String fileName){
    	// An empty string is the result for a missing file and for any failure during reading.
    	String str = "";
        try {
            // 步骤1：如果文件不存在, 无须读取
            File filedir = context.getFilesDir();// 得到文件夹
            File file = new File(filedir,fileName);
            if (!file.exists()) {
                return str;
            }
            // 步骤2：获取文件输入流对象
            FileInputStream fis = context.openFileInput(fileName);
            // 步骤3：将读取的内容转为字符串
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 缓冲区至少一个字节, 否则空文件时read永远返回0
            byte[] buffer = new byte[Math.max(fis.available(), 1)];
            int len = 0;
            // The loop keeps reading until end of stream, so a file that grows beyond the initial
            // available() size is still read completely.
            while ((len = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            str = baos.toString();
            // 步骤4:关闭
            fis.close();
            baos.close();
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
    
    //解析数据,从数据读取后的字符串提取出来 参数一为上下文,参数二为文件名,参数三为解析符号
    public String[] decodeData(Context context,String filename,String operate){
    	String datas=readFiles(context,filename);
    	// split takes a regular expression, so separators with regex meaning must be escaped. A
    	// missing or empty file yields [""], length 1.
    	String[] strReturn=datas.split(operate);
    	
    	return strReturn;
    }
    
    //测试解析数据
    public void Test(Context context){
    	// Writing "zhong;guo;ren" and splitting on ";" should print three fields, indexed 0 to 2.
    	writeFiles(context, "data.set", "zhong;guo;ren", Context.MODE_PRIVATE);
    	String[] s=decodeData(context, "data.set", ";");
    	for (int i=0;i<s.length;i++){
    		System.out.println("---------------------MyFilesUtil------"+i+"==="+s[i]);
    	}
    }
}
