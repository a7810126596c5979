/*
 * Draws an integer as three digit images side by side in a rectangle, loading one PNG per digit
 * character. Each drawNumber call releases the slot textures it holds from the previous call, then
 * creates and draws new ones through the caller's SpriteBatch. Drawing must happen between that
 * batch's begin and end. dispose releases whatever the fields hold, so it belongs after the last
 * drawNumber call.
 */
package com.Zalvono;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class BoardNumImg {
	/**
	 * Each field holds the texture for one digit slot. They start as "0.png" so the first
	 * drawNumber call has textures to release. img_bit3 is released only in dispose.
	 */
	Texture img_bit0 = new Texture("0.png");
	Texture img_bit1 = new Texture("0.png");
	Texture img_bit2 = new Texture("0.png");
	Texture img_bit3 = new Texture("0.png");
	public void drawNumber(SpriteBatch batch, int num, float xBoard, float yBoard, float widthBoard, float heightBoard){
		// The board is split into three equal slots at full height. For example, widthBoard 90
		// gives 30-wide slots, and slot i is drawn at xBoard + i*30.
		float widthNum = widthBoard / 3;
		float heightNum = heightBoard;
		float extensionX = 0;
		String sScore = String.valueOf(num);
		// dopasowywaie wszerz
	    switch (sScore.length()) 
	    {
	      // Left-padding with zeros keeps short values in three slots, so 7 becomes "007" and 42
	      // becomes "042". Strings of three or more characters pass unchanged. In "1234", i == 3
	      // matches no slot branch, so only "123" is drawn.
	      case 1:
	    	  sScore = "00"+sScore;
	        break;
	      case 2:
	    	  sScore = "0"+sScore;
	        break;
    	} 
	    // dysponowanie tła
		img_bit0.dispose();
		img_bit1.dispose();
		img_bit2.dispose();
		// rysowanie i umieszcanie
		for(int i=0; i < sScore.length(); i++)
		{
			// przesunięcie reszty
			if (sScore.length() ==3){extensionX =0;}
			if (sScore.length() ==2){extensionX =1*widthNum;}
			if (sScore.length() ==1){extensionX =2*widthNum;}
			
		// Each digit branch loads that digit's image into the field for slot i and draws it at
		// xBoard plus i slot widths. A character outside 0 to 9, such as the minus in -5 padded to
		// "0-5", matches no branch, so its slot stays blank.
		if (sScore.charAt(i)=='0')
		{
			if (i==0){ 
			img_bit0 = new Texture("0.png");
			batch.draw(img_bit0,extensionX+xBoard,yBoard,widthNum,heightNum);
		}if (i==1){ 
			img_bit1 = new Texture("0.png");
			batch.draw(img_bit1,extensionX+xBoard+widthNum,yBoard,widthNum,heightNum);
		}if (i==2){ 
			img_bit2 = new Texture("0.png");
			batch.draw(img_bit2,extensionX+xBoard+widthNum+widthNum,yBoard,widthNum,heightNum);
		}
		}
		if (sScore.charAt(i)=='1')
		{
			if (i==0){ 
			img_bit0 = new Texture("1.png");
			batch.draw(img_bit0,extensionX+xBoard,yBoard,widthNum,heightNum);
		}if (i==1){ 
			img_bit1 = new Texture("1.png");
			batch.draw(img_bit1,extensionX+xBoard+widthNum,yBoard,widthNum,heightNum);
		}if (i==2){ 
			img_bit2 = new Texture("1.png");
			batch.draw(img_bit2,extensionX+xBoard+widthNum+widthNum,yBoard,widthNum,heightNum);
		}
		}
		if (sScore.charAt(i)=='2')
		{
			if (i==0){ 
			img_bit0 = new Texture("2.png");
			batch.draw(img_bit0,extensionX+xBoard,yBoard,widthNum,heightNum);
		}if (i==1){ 
			img_bit1 = new Texture("2.png");
			batch.draw(img_bit1,extensionX+xBoard+widthNum,yBoard,widthNum,heightNum);
		}if (i==2){ 
			img_bit2 = new Texture("2.png");
			batch.draw(img_bit2,extensionX+xBoard+widthNum+widthNum,yBoard,widthNum,heightNum);
		}
		}
		if (sScore.charAt(i)=='3')
		{
			if (i==0){ 
			img_bit0 = new Texture("3.png");
			batch.draw(img_bit0,extensionX+xBoard,yBoard,widthNum,heightNum);
		}if (i==1){ 
			img_bit1 = new Texture("3.png");
			batch.draw(img_bit1,extensionX+xBoard+widthNum,yBoard,widthNum,heightNum);
		}if (i==2){ 
			img_bit2 = new Texture("3.png");
			batch.draw(img_bit2,extensionX+xBoard+widthNum+widthNum,yBoard,widthNum,heightNum);
		}
		}
		if (sScore.charAt(i)=='4')
		{
			if (i==0){ 
			img_bit0 = new Texture("4.png");
			batch.draw(img_bit0,extensionX+xBoard,yBoard,widthNum,heightNum);
		}if (i==1){ 
			img_bit1 = new Texture("4.png");
			batch.draw(img_bit1,extensionX+xBoard+widthNum,yBoard,widthNum,heightNum);
		}if (i==2){ 
			img_bit2 = new Texture("4.png");
			batch.draw(img_bit2,extensionX+xBoard+widthNum+widthNum,yBoard,widthNum,heightNum);
		}
		}
		if (sScore.charAt(i)=='5')
		{
			if (i==0){ 
			img_bit0 = new Texture("5.png");
			batch.draw(img_bit0,extensionX+xBoard,yBoard,widthNum,heightNum);
		}if (i==1){ 
			img_bit1 = new Texture("5.png");
			batch.draw(img_bit1,extensionX+xBoard+widthNum,yBoard,widthNum,heightNum);
		}if (i==2){ 
			img_bit2 = new Texture("5.png");
			batch.draw(img_bit2,extensionX+xBoard+widthNum+widthNum,yBoard,widthNum,heightNum);
		}
		}
		if (sScore.charAt(i)=='6')
		{
			if (i==0){ 
			img_bit0 = new Texture("6.png");
			batch.draw(img_bit0,extensionX+xBoard,yBoard,widthNum,heightNum);
		}if (i==1){ 
			img_bit1 = new Texture("6.png");
			batch.draw(img_bit1,extensionX+xBoard+widthNum,yBoard,widthNum,heightNum);
		}if (i==2){ 
			img_bit2 = new Texture("6.png");
			batch.draw(img_bit2,extensionX+xBoard+widthNum+widthNum,yBoard,widthNum,heightNum);
		}
		}
		if (sScore.charAt(i)=='7')
		{
			if (i==0){ 
			img_bit0 = new Texture("7.png");
			batch.draw(img_bit0,extensionX+xBoard,yBoard,widthNum,heightNum);
		}if (i==1){ 
			img_bit1 = new Texture("7.png");
			batch.draw(img_bit1,extensionX+xBoard+widthNum,yBoard,widthNum,heightNum);
		}if (i==2){ 
			img_bit2 = new Texture("7.png");
			batch.draw(img_bit2,extensionX+xBoard+widthNum+widthNum,yBoard,widthNum,heightNum);
		}
		}
		if (sScore.charAt(i)=='8')
		{
			if (i==0){ 
			img_bit0 = new Texture("8.png");
			batch.draw(img_bit0,extensionX+xBoard,yBoard,widthNum,heightNum);
		}if (i==1){ 
			img_bit1 = new Texture("8.png");
			batch.draw(img_bit1,extensionX+xBoard+widthNum,yBoard,widthNum,heightNum);
		}if (i==2){ 
			img_bit2 = new Texture("8.png");
			batch.draw(img_bit2,extensionX+xBoard+widthNum+widthNum,yBoard,widthNum,heightNum);
		}
		}
		if (sScore.charAt(i)=='9')
		{
			if (i==0){ 
			img_bit0 = new Texture("9.png");
			batch.draw(img_bit0,extensionX+xBoard,yBoard,widthNum,heightNum);
		}if (i==1){ 
			img_bit1 = new Texture("9.png");
			batch.draw(img_bit1,extensionX+xBoard+widthNum,yBoard,widthNum,heightNum);
		}if (i==2){ 
			img_bit2 = new Texture("9.png");
			batch.draw(img_bit2,extensionX+xBoard+widthNum+widthNum,yBoard,widthNum,heightNum);
		}
		}
		}
		
	}

	/**
	 * Releases the four slot textures, which are whatever the fields hold after the most recent
	 * drawNumber call or from construction.
	 */
	public void dispose(){
		img_bit0.dispose();
		img_bit1.dispose();
		img_bit2.dispose();
		img_bit3.dispose();
	}
}
