/*
 * Draws a vertical numeric axis along the right edge of a label column ChartWidth wide. It draws a
 * line from y=0 to ChartHeight, then for each value in TickerValueList a black tick and a light
 * gray grid line running right into the plot. The matching TickerLabelList entry is right-aligned
 * to the left of the axis. paintMultiLineString wraps each label to the column and hands every
 * finished line to drawStringWithRightAlignment. setChartSize, setScaleRange and both list setters
 * must run before draw, and the label list needs at least as many entries as the value list.
 */
package com.pelnotec.healthengage.charting;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class ChartDraw_Scale_YNumeric {
    private int ChartWidth;
    private int ChartHeight;
    private Color Color_BackGround;
    private int TickerLength;
    private int XGridLength;
    private float scaleMin;
    private float scaleMax;
    private float[] TickerValueList;
    private String[] TickerLabelList;
    
    public void setChartSize(int width, int height){
        ChartWidth=width;
        ChartHeight=height;
    }
    public void setColor_BackGround(Color C){
        if (C!=null){Color_BackGround=C;}
    }
    public void setTickerLength(int t){
        if (t>0){TickerLength=t;}
    }
    public void setXGridLength(int t){
        if (t>0){XGridLength=t;}
    }
    public void setScaleRange(float min,float max){
        scaleMin=min;
        scaleMax=max;
    }
    public void setTickerValueList(float[] valueList){
        if (valueList!=null){TickerValueList=valueList;}
    }
    public void setTickerLabelList(String[] labelList){
        if (labelList!=null){TickerLabelList=labelList;}
    }    
    
    public void draw(Graphics g){
        Graphics2D g2 = (Graphics2D) g;
        
        g2.setColor(Color.black);
        g2.drawLine(ChartWidth, 0, ChartWidth, ChartHeight);
        
        g2.setFont(new Font("SansSerif",Font.PLAIN,10));        
        int y;
        for (int i=0;i<TickerValueList.length;i++){
            // Maps the value linearly so that scaleMin lands at the bottom (ChartHeight) and
            // scaleMax at the top (0). With ChartHeight 200, a range of 0 to 100 and a value of
            // 25, y = 200 - 50 = 150.
            y = Math.round(ChartHeight-ChartHeight*(TickerValueList[i]-scaleMin)/(scaleMax-scaleMin));
                        
            g2.setColor(Color.lightGray);
            g2.drawLine(ChartWidth,y,ChartWidth+XGridLength,y);
                    
            g2.setColor(Color.black);
            g2.drawLine(ChartWidth,y,ChartWidth+TickerLength,y);
            
            // The label's first line sits 5 px below the tick and wraps within ChartWidth, with 3
            // px kept free at the left.
            paintMultiLineString(g2,TickerLabelList[i],3,y+5,ChartWidth);
            
        }
        
    }

    /**
     * Breaks Str at newlines and wraps it once LeftBuffer plus the line's pixel width reaches
     * LineWidth, moving down 10 px per line. Whatever text remains at the last character is
     * flushed at the end. Null or empty input draws nothing.
     */
    private void paintMultiLineString(Graphics g, String Str, int LeftBuffer, int Cursor_Y, int LineWidth) {
        if (Str!=null && Str.equals("")!=true){

            Font font = new Font("SansSerif",Font.PLAIN,10);
            g.setFont(font);
            FontMetrics metrics = new JPanel().getFontMetrics(font);

            int f;
            int currentLineWidth=0;
            String currentLineString = "";
            for (int t=0;t<Str.length();t++){

                char c = Str.charAt(t);
                // A tab adds eight spaces in place of the tab character itself.
                if (c=='\t'){
                    currentLineString=currentLineString+"        ";
                    currentLineWidth=currentLineWidth+8*metrics.charWidth('-');
                } 
                else if (c=='\n'){
                    drawStringWithRightAlignment(g,currentLineString,Cursor_Y,LineWidth);
                    Cursor_Y=Cursor_Y+10;
                    currentLineString="";
                    currentLineWidth=0;
                }
                else{

                    currentLineString=currentLineString+Str.charAt(t);
                    currentLineWidth=currentLineWidth+metrics.charWidth(Str.charAt(t));
                    if (LeftBuffer+currentLineWidth>=LineWidth){
                        if (Character.isWhitespace(Str.charAt(t))){
                            drawStringWithRightAlignment(g,currentLineString,Cursor_Y,LineWidth);
                        }else{
                            // When the overflowing character is not whitespace, the line breaks at
                            // its last space. For a line without tabs, t is set back to that
                            // space's index in Str, so the loop's t++ resumes at the word that was
                            // cut off.
                            f=currentLineString.lastIndexOf(' ');
                            if (f>=0){
                                drawStringWithRightAlignment(g,currentLineString.substring(0, f),Cursor_Y,LineWidth);
                                t=t-currentLineString.length()+f+1;
                            }else{
                                drawStringWithRightAlignment(g,currentLineString,Cursor_Y,LineWidth);
                            }
                        }
                        Cursor_Y=Cursor_Y+10;
                        currentLineString="";
                        currentLineWidth=0;
                    }
                
                }
                // If a wrap happened on the last character, this flush receives an empty string,
                // which drawStringWithRightAlignment skips.
                if(t==Str.length()-1) {
                    drawStringWithRightAlignment(g,currentLineString,Cursor_Y,LineWidth);
                }
            }
            
        }else{return;}
        
    }
    
    private void drawStringWithRightAlignment(Graphics g,String S, int y, int LineWidth){
        if (S!=null && S.equals("")!=true){
            Font font = new Font("SansSerif",Font.PLAIN,10);
            g.setFont(font);
            FontMetrics metrics = new JPanel().getFontMetrics(font);

            int L=0;

            for (int t=0;t<S.length();t++){
                 L=L+metrics.charWidth(S.charAt(t));               
            }

             g.setColor(Color.black);
             // The text ends 3 px left of LineWidth. With LineWidth 60 and a measured width of 20,
             // the string starts at x = 37.
             g.drawString(S, LineWidth-L-3, y);

            
        }else{return;}
        
    }
    
     
    
}
