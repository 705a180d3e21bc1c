/*
 * Builds a tile set from boolean expressions typed for the four sides of a tile. On confirm or
 * frame submit, actionPerformed splits each side's comma-separated entries and treats entries
 * without an operator as input variables. It fills a truth table for those variables, converts
 * every entry to postfix, evaluates it per row, and records each result as the digit 4 (false) or
 * 5 (true). Each distinct side length gets a block of glues whose codes tobin produces, each row's
 * side digits are matched to a glue number, and the glue table is shown in gls. After a frame
 * submit, typed frame tiles plus one tile per truth-table row are written as .tiles text to tls,
 * while paint draws usage notes and a four-coloured tile diagram.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Formatter;

/**
 * Acts as its own listener for the three buttons; all state kept between clicks lives in the
 * fields below.
 */
public class Tilegen extends Applet implements ActionListener{
	
	Image tileGif;	
	Image quickGuideGif;
	URL base;
	MediaTracker mediaTracker;
	Button okButton;
	Button confirmButton;
	Button frameButton;
	TextField north_inputs;
	TextField east_inputs;
	TextField south_inputs;
	TextField west_inputs;
	TextField frame_inputs;
	TextArea gls;
	TextArea tls;
	/**
	 * Set to 1 after a run and back to 0 by the Submit button; while it is 1 the confirm button
	 * starts no run.
	 */
	int confirmFlag;
	/**
	 * Reset to 0 at the start of every event and set to 1 by the frame button, which both starts a
	 * run and enables the frame and .tiles output.
	 */
	int frameFlag;
	String newline;
	/**
	 * Pattern used by now() for the timestamp in the .tiles header.
	 */
	public static final String DATE_FORMAT_NOW = "yyyy-MM-dd HH:mm:ss";
	static Formatter output1;
	static Formatter output2;
	static Formatter output3;

	public void init() {
		// With a null layout every component is placed by setBounds, so these rectangles must stay
		// clear of the text and polygons drawn in paint.
		setLayout(null);
		okButton = new Button("Submit Inputs");
		frameButton=new Button("Submit frame glues");
        confirmButton = new Button("Click to confirm");
        north_inputs  = new TextField("North outputs appear here",40);
        east_inputs =  new TextField("East inputs appear here",40);
        south_inputs = new TextField("South inputs appear here",40);
        west_inputs = new TextField("West outputs appear here",40);
        gls=new TextArea(10,40);
        gls.setEditable(false);
        tls=new TextArea(10,40);
        tls.setEditable(false);
		frame_inputs=new TextField("Type frame inputs here",80);
		frame_inputs.setBounds(500, 340, 400,40);
		add(frame_inputs);
		confirmFlag=0;
		frameFlag=0;
        north_inputs.setBounds(130, 40, 200,30 );
        add(north_inputs);
        east_inputs.setBounds(340, 150, 130,30 );
        add(east_inputs);
        south_inputs.setBounds(130, 250, 200,30 );
        add(south_inputs);
        west_inputs.setBounds(10, 150, 130,30 );
        add(west_inputs);
        gls.setBounds(500, 10, 400,200);
        add(gls);
        tls.setBounds(500, 440, 400,260);
        add(tls);
        okButton.setBounds(130, 280, 100, 30);
        add(okButton);
        okButton.addActionListener(this);
        confirmButton.setBounds(10, 430, 120, 30);
        add(confirmButton);
        confirmButton.addActionListener(this);
        frameButton.setBounds(500, 390, 200, 30);
        add(frameButton);
        frameButton.addActionListener(this);
        // Appended after the text written to gls and tls.
        newline = System.getProperty("line.separator");
        mediaTracker = new MediaTracker(this);
        try {
            base = getDocumentBase();
        }catch (Exception e) {}

        // Image loading and media checking
        tileGif = getImage(base, "tile_sample.gif");
        quickGuideGif = getImage(base, "quick_user_guide.gif");
        try {
            mediaTracker.waitForAll();
        } catch (InterruptedException e) {}
      
    }

    public void paint(Graphics g) {
        g.drawString("Welcome to XTile ver 1.0 for basic .tiles  generation",10,20);
        g.drawString("\n Please enter inputs for the four sides of the computational tile design.",10,35);
        g.drawString("North inputs :" + north_inputs.getText(),10,360);
        g.drawString("East inputs :" + east_inputs.getText(),10,380);
        g.drawString("South inputs :" + south_inputs.getText(),10,400);
        g.drawString("West inputs :" + west_inputs.getText(),10,420);
        g.drawString("Below you enter glues from either the table given",500,240);
        g.drawString(",by entering the glue no. as per your need.",500,260);
        g.drawString("If you enter a new glue type not present in the table, that would be added",500,280);
        g.drawString("following this format a,b,c,d;e,f,g,h;....;w,x,y,z",500,300);
        g.drawString("Quick User Guide:\n \n  ",10,480);
        g.drawString("1. Enter inputs in this form : a+b,(a.b)^c,a,a.(~b)\n",10,510);
        g.drawString("2. only four gates : AND(.), OR(+), NOT(~), XOR(^) are allowed\n",10,535);
        g.drawString("3. If more than one gates are used, two operands and an \n",10,560);
        g.drawString("   operator must be bracketed by ( ).\n",10,580);
        g.drawString("4. Do take care in entering frame tile glues. commas ',' seperate \n",10,605);
        g.drawString("glues and semicolon ';' seperate tiles, with NO semicolon in the ending\n",10,625);
        g.drawString("5.Error handling has not been implemented till now. So if you dont \n ",10,650);
        g.drawString("follow the directions, incorrect results are surely expected",10,670);
        // The four triangles share the centre point (235,160) and together fill the square from
        // (150,80) to (320,240): red on the west, blue north, yellow east, green south, matching
        // the letters drawn after them.
        int xs[]=new int[3];
        int ys[]=new int[3];
        xs[0]=150;xs[1]=235;xs[2]=150;
        ys[0]=80;ys[1]=160;ys[2]=240;
        g.setColor(Color.red);
        g.drawPolygon(xs,ys,3);
        g.fillPolygon(xs,ys,3);        
        xs[0]=150;xs[1]=235;xs[2]=320;
        ys[0]=80;ys[1]=160;ys[2]=80;
        g.setColor(Color.blue);
        g.drawPolygon(xs,ys,3);
        g.fillPolygon(xs,ys,3);
        xs[0]=320;xs[1]=235;xs[2]=320;
        ys[0]=80;ys[1]=160;ys[2]=240;
        g.setColor(Color.yellow);
        g.drawPolygon(xs,ys,3);
        g.fillPolygon(xs,ys,3);
        xs[0]=150;xs[1]=235;xs[2]=320;
        ys[0]=240;ys[1]=160;ys[2]=240;
        g.setColor(Color.green);
        g.drawPolygon(xs,ys,3);
        g.fillPolygon(xs,ys,3);
        g.setColor(Color.black);
        g.drawString("\n W",192,160);
        g.drawString("\n E",276,160);
        g.drawString("\n N",235,120);
        g.drawString("\n S",234,200);
    }

    /**
     * Runs the whole computation on the event thread; every table below is rebuilt from the four
     * text fields on each run, so only the two flags carry over between runs.
     */
    public void actionPerformed(ActionEvent e){
	    frameFlag=0;
	     if (e.getSource()==frameButton)
	    {
	    	frameFlag=1;
	    	
	    }
	    // Submit only relabels and repaints and re-arms confirmFlag; it computes nothing, because
	    // the computing branch is the else of this one.
	    if (e.getSource()==okButton) {
	    	repaint();
	        okButton.setLabel("Submitted");
	        confirmFlag=0;
	        frameFlag=1;
	    }else if(e.getSource() == confirmButton && confirmFlag==0||frameFlag==1){
	    	// Holds the entries of all four sides back to back, north first, so at most 100
	    	// entries in total fit.
	    	String[] side = new String[100];
	    	for (int i=0;i<100;i++){
	        	side[i]="";}
	        int flag=0;
	        int q=0;
	        // Each count is 1 for a non-empty text plus 1 per comma, so "a,b" gives 2 and "a,"
	        // also gives 2, with an empty second entry.
	        int n=0,s=0,e1=0,w1=0;
			char[] ns=north_inputs.getText().toCharArray();
			int n1=north_inputs.getText().length();
		    if( n1!=0){
	        n=n+1;
	        for (int i=0;i<n1;i=i+1)
	    	{
	    		if (ns[i]== ',')
	    		{
	    			q=q+1;
	    			n=n+1;
	    		}
	    		else
	    		{
	    			// Every character except ',' is kept, brackets and spaces included, so later
	    			// comparisons and lookups see them too.
	    			String snew=""+ns[i];
	    			side[q]=side[q].concat(snew);
	    					
	    		}
	    		
	    	}
		    // Moves q to a fresh slot so the next side does not append to this side's last entry.
		    // A side with no text takes no slot, so the sides stay packed.
		    q=q+1;
		    }
			// East, south and west are split the same way, continuing in side from the current q.
			char[] es=east_inputs.getText().toCharArray();
			int	e2=east_inputs.getText().length();
			if(e2!=0){
				e1=e1+1;
	        for (int i=0;i<e2;i=i+1)
	    	{
	    		if (es[i]== ',')
	    		{
	    			q=q+1;
	    			e1=e1+1;
	    		}
	    		else
	    		{
	    			String snew=""+es[i];
	    			side[q]=side[q].concat(snew);
	    					
	    		}
	    		
	    	}
		     q=q+1;
		    }
			char[] ss=south_inputs.getText().toCharArray();
			int s2=south_inputs.getText().length();
			if (s2!=0){
				s=s+1;
			   for (int i=0;i<s2;i=i+1)
				{
					if (ss[i]== ',')
					{
						q=q+1;
						s=s+1;
					}
					else
					{
		    			String snew=""+ss[i];
		    			side[q]=side[q].concat(snew);
		    					
		    		}
			   } 
			   q=q+1;
			}
			char[] ws=west_inputs.getText().toCharArray();
			int w2=west_inputs.getText().length();
			if (w2!=0){
		    	w1=w1+1;
				for (int i=0;i<w2;i=i+1)
				{
					if (ws[i]== ',')
					{
						q=q+1;
						w1=w1+1;
					}
					else
					{
		    			String snew=""+ws[i];
		    			side[q]=side[q].concat(snew);
		    					
		    		}
			    } 
			   q=q+1;
			}
			   // Marks the slot after the last entry; the loops below read only the counted slots.
			   side[q]="\n";
			   //initializing variables...
			   String[] collection=new String[1000];
			   String[] temp=new String[1000];
			   int temprow=0,gatefree=0;
			   //collection stores every side entry in order
			   //gatefree counts the entries that have no gate
			   n1=n;
			   // Because empty sides take no slots, east entries start at side[n1], south at
			   // side[n1+e1] and west at side[n1+e1+s].
			   String[] side1 = new String[n1];
			   String[] side2 = new String[e1];
			   String[] side3 = new String[s];
			   String[] side4 = new String[w1];
			   for (int i=0;i<n1;i=i+1)
			   {
				   side1[i]=side[i];
				   flag=0;
				   char[] s11=side1[i].toCharArray();
		   		for (int k=0;k<side1[i].length();k++)
					{
					 // Any entry containing one of the four operator characters is a gate entry;
					 // every other entry, bracketed or not, counts as a variable.
					 if (s11[k]=='+'||s11[k]=='.'||s11[k]=='^'||s11[k]=='~')
			    		{flag=1;
			    		}
					}
		   		
		   		collection[temprow]=side1[i];
		   		temprow=temprow+1;
		   		if(flag==0){
		   		gatefree=gatefree+1;
		   		}
		   		
			   }
			   
		   		for (int i=0;i<e1;i=i+1)
				   {
					   side2[i]=side[n1+i];
					   flag=0;
					   char[] s11=side2[i].toCharArray();
			   		for (int k=0;k<side2[i].length();k++)
						{
						 if (s11[k]=='+'||s11[k]=='.'||s11[k]=='^'||s11[k]=='~')
				    		{flag=1;
				    		}
						}
			   		collection[temprow]=side2[i];
			   		temprow=temprow+1;
			   		if(flag==0){
			   		gatefree=gatefree+1;
			   		}
				   }
				
		   		for (int i=0;i<s;i=i+1)
				   {
					   side3[i]=side[n1+e1+i];
					   flag=0;
					   char[] s11=side3[i].toCharArray();
					   for (int k=0;k<side3[i].length();k++)
						{
						 if (s11[k]=='+'||s11[k]=='.'||s11[k]=='^'||s11[k]=='~')
				    		{flag=1;
				    		}
						}
			   		collection[temprow]=side3[i];
			   		temprow=temprow+1;
			   		if(flag==0){
			   		gatefree=gatefree+1;
			   		}
				   }
			
		   		for (int i=0;i<w1;i=i+1)
				   {
					   side4[i]=side[n1+e1+s+i];
					   flag=0;
					    char[] s11=side4[i].toCharArray();
				   		for (int k=0;k<side4[i].length();k++)
							{
							 if (s11[k]=='+'||s11[k]=='.'||s11[k]=='^'||s11[k]=='~')
					    		{flag=1;
					    		}
							}
				   		collection[temprow]=side4[i];
				   		temprow=temprow+1;
				   		if(flag==0){
				   		gatefree=gatefree+1;
				   		}
				   }
			   // temp keeps every entry in side order, duplicates included, because the postfix
			   // step and the side tables index by entry position while collection is compacted
			   // below.
			   for (int i=0;i<temprow;i=i+1)
			   {
				   temp[i]=collection[i];
			   }
			   // Total entry count across all sides, fixed before duplicates are removed.
			   int entries=temprow;
		   		int flag1;  //this part is removing duplicated non-gate entries
				for (int i=0;i<temprow;i=i+1)
				{
					for (int j=0;j<temprow;j=j+1)
					{
				    	flag1=0;
				    	char[] s1=collection[i].toCharArray();
				    	for (int k=0;k<collection[i].length();k++)
				    		{
				    		 if (s1[k]=='+'||s1[k]=='.'||s1[k]=='^'||s1[k]=='~')
				    		{flag1=1;
				    		}
				    		}
				    	   
				       // Only gate-free duplicates are removed, by shifting the tail left over
				       // slot j and shrinking temprow; gate entries stay even when repeated.
				       if(collection[i].compareTo(collection[j])==0 && j!=i && flag1==0)
				        {
				             int spos=j;
				             while (spos<(temprow-1))
				             {
				               collection[spos]=collection[spos+1];
				               ++spos;
				          	}
				             collection[spos]="\0";
				             temprow=temprow-1;
				       }
			       }
				}
				
				// number of distinct input variables
				int nvar=gatefree-(entries-temprow);
				// noofrows is 2^nvar but at least 2: nvar of 0 or 1 both give 2 rows.
				int noofrows=2;
				for (int r=1;r<nvar;r++)
		        {
		          noofrows=noofrows*2;
		        }
				int[][] outputs;
				// One column per entry in side order, so a side's columns follow from the side
				// counts.
				outputs = new int[noofrows][entries];
				for(int u=0;u<noofrows;u++)
				{for (int i=0;i<entries;i=i+1){
					outputs[u][i]=0;
				}
				}
				int[][] table1;
				// One column per remaining collection entry; only variable columns are filled
				// below, gate columns stay 0.
				table1 = new int[noofrows][temprow];
				for(int u=0;u<noofrows;u++)
				{for (int i=0;i<temprow;i=i+1){
					table1[u][i]=0;
				}
				}
				// truth table: each variable column alternates blocks of 0s and 1s,
				// the block size halving from one variable to the next
				nvar=nvar+1;
				for (int i=0;i<temprow;i=i+1)
				{
				   char[] s1=collection[i].toCharArray();
					 int flag3=0; 
						for (int k=0;k<collection[i].length();k++)
			    		{
			    		 if (s1[k]=='+'||s1[k]=='.'||s1[k]=='^'||s1[k]=='~')
			    		{flag3=1;
			    		}
			    		}
						if (flag3==0){
				       nvar=nvar-1;
						int block=1;
						// With 2 variables and 4 rows the first column gets block 2 and reads
						// 0,0,1,1; the second gets block 1 and reads 0,1,0,1.
						for (int v=1;v<nvar;v++)
						{
							block=block*2;
						}
						int start=0,end=block,bit=0;
						// Writes alternating runs of length block; the noofrows+1>end test lets
						// the last run end exactly on noofrows and stops before a run would pass
						// it.
						do
						{
							for (int u=start;u<end;u++)
							{
								table1[u][i]=bit;
							}
							bit=1-bit;
							start=end;
							end=end+block;
						}while (noofrows+1>end);
					}
				}
				
				// converting every entry to postfix form
				String[] postfix=new String[1000];
				// Runs over temp, so every entry, including removed duplicates, gets a postfix
				// form at its own position.
				for (int i=0;i<entries;i=i+1)
				{
				       char[] s11=temp[i].toCharArray();
				       // Both arrays are sized to the entry length, enough because each character
				       // is pushed or emitted at most once.
				       char[] opstack=new char[temp[i].length()];
				       char[] postfixtemp1=new char[temp[i].length()];
				       int top=0,top1=0;
				       	 // Operands go straight to the output. Operators wait on opstack and are
				       	 // popped only by ')' or at the end, never by a later operator. Without
				       	 // brackets, operators therefore apply right to left: "a+b.c" becomes
				       	 // "abc.+".
				       	 for (int k=0;k<temp[i].length();k++)
					 	 {
					       if (s11[k]!='+'&&s11[k]!='.'&&s11[k]!='^'&&s11[k]!='~')
					       {
					    	   if (s11[k]=='(')
					    	   {
					    		   opstack[top]=s11[k];
					    		   ++top;
					    	   }
					    	   else if (s11[k]==')')
					    	   {
					    		   // Steps onto the top item and pops into the output until the
					    		   // slot below is '('; top is left on the '(' so the next push
					    		   // overwrites it and the bracket is dropped. For "a.(~b)" this
					    		   // emits "~", and the final flush adds ".", giving "ab~.".
					    		   --top;
					    		   do
					    		   {
					    			   postfixtemp1[top1]=opstack[top];
					    			   --top;
					    			   ++top1;
					    		   }while (opstack[top]!='(');
					    	   }
					    	   else
					    	   {
					    		   postfixtemp1[top1]=s11[k];
					    		   ++top1;
					    	   }
					       }
					       else
					       {
					    	   opstack[top]=s11[k];
					    	   ++top;
					       }
					}
			         // The output is shorter than the entry only when operators or brackets were
			         // read. Any operators still on opstack are flushed in last-in order.
			         if ((top1!=temp[i].length()))
				            {do
			                {--top;
			                 postfixtemp1[top1]=opstack[top];
			                 ++top1;
 					        }while (top>0);
			                  
			            }
			         // Prepending each character and then prepending each substring reverses the
			         // text twice, so postfix[i] ends in the same order as postfixtemp1.
			         postfix[i]="";
			         for (int z=0;z<top1;z++)
						{
			        	 postfix[i]=postfixtemp1[z]+ postfix[i];}
			      String reversed="";
			      	for (int t1=0;t1<top1;t1++)
			      	{
			      		reversed=postfix[i].substring(t1, t1+1)+reversed;
			      		
			      	}
			      		postfix[i]=reversed;
				   }
							
				// evaluating every entry for every row of the truth table
				for (int i=0;i<entries;i=i+1)
				{
					char[] s1=postfix[i].toCharArray();
					int[] stack3=new int[postfix[i].length()];
					// Each row is evaluated from an empty stack, reading the variable values of
					// that row of table1.
					for (int p=0;p<noofrows;p++)
					{int top2=0;
						for (int u=0;u<postfix[i].length();u++)
						{
							if (s1[u]!='+'&&s1[u]!='.'&&s1[u]!='^'&&s1[u]!='~' ) 
						   {
								// An operand is looked up by its single character among the
								// remaining entries; m stays 0 when none matches, and the last
								// match wins.
								int m=0;
								String op=String.valueOf(s1[u]);
						    for (int z=0;z<temprow;z++)
						    { if (op.compareTo(collection[z])==0){
								m=z;}
							}
						    stack3[top2]=table1[p][m];
						    ++top2;
						   }
						   else if(s1[u]=='+')
						   {
						     // Binary operators pop the right operand into w, then overwrite the
						     // left one with the result; "+" gives 0 only when both are 0.
						     --top2;
						     int w=stack3[top2];
						     --top2;
						         if(stack3[top2]==0&&w==0){
						        	 stack3[top2]=0;
						         }
						         else{				        	 
						        	 stack3[top2]=1;
						         }
						     ++top2;
						   }
						   else if(s1[u]=='.')
					       {   
					         --top2;
					         int w=stack3[top2];
					         --top2;
					            // AND gives 1 only when both operands are 1.
					            if(stack3[top2]==1&&w==1){
					            	     stack3[top2]=1;
					            }
					            else
					            {
					                 stack3[top2]=0;
					            }
					           ++top2;
					       }
						   else if(s1[u]=='^')
						         {
							            --top2;
						            int w=stack3[top2];
						             --top2;
						             // XOR gives 1 exactly when the two operands differ.
						             if(stack3[top2]==1&&w==0)
						             {
						               stack3[top2]=1;
						             }
						            else if(stack3[top2]==0&&w==1)
					             {
					                 stack3[top2]=1;
					             }
						             else
						             stack3[top2]=0;
						            ++top2;
						          }
				            else if(s1[u]=='~'){
				                  --top2;
				                 // NOT flips the top value in place, leaving the depth unchanged.
				                 stack3[top2]=1-stack3[top2];
				                 ++top2;
				              }
						  }
							// A well-formed entry leaves one value, so top2 drops from 1 to 0 and
							// the result is read from index 0.
							if(top2>0) {
						        --top2;}
				 		    outputs[p][i]=stack3[top2];
				 		}
			}
		
				// Bits are re-coded as 4 for 0 and 5 for 1, so values packed as decimal digits
				// never contain a 0 digit and their digit count always equals the entry count.
				for(int u=0;u<noofrows;u++){
					for (int i=0;i<entries;i++)
					{
					if(outputs[u][i]==0)
						outputs[u][i]=4;
					else outputs[u][i]=5;
					}}
		// One length per side, 0 for an empty side.
		int[] sidelengtharr=new int[4];
		sidelengtharr[0]=n1;
		sidelengtharr[1]=e1;
		sidelengtharr[2]=s;
		sidelengtharr[3]=w1;
		int sidelength=4;
		
		// removing duplicate side lengths, then sorting the rest
		for (int i=0;i<sidelength;i=i+1)
		{
			for (int j=0;j<sidelength;j=j+1)
			{ 	if( sidelengtharr[i]==sidelengtharr[j]&&i!=j)
				{
					int spos=j;
					 while (spos<(sidelength-1))
					 {
					   sidelengtharr[spos]=sidelengtharr[spos+1];
					   ++spos;
				  	 }
					 sidelengtharr[spos]=0;
					 sidelength=sidelength-1;
				}
			}
		}
		// Ascending bubble sort, so a length of 0, if present, comes first and its null glue
		// becomes row 0.
		for (int i=0;i<sidelength;i=i+1)
		{
			for (int j=0;j<sidelength-1;++j)
			{
			if( sidelengtharr[j]>sidelengtharr[j+1])
			{
				int swap;
				swap=sidelengtharr[j];
				sidelengtharr[j]=sidelengtharr[j+1];
				sidelengtharr[j+1]=swap;
			}
			}
		}
		flag=0;
		// Each row is {glue number, bit count, code from tobin}; glrows counts the rows filled.
		int[][]glue=new int[5000][3];
		int glrows=0,code=0,gno=0;
		for (int i=0;i<sidelength;i=i+1)
		{
		    int a=sidelengtharr[i];
		    // code only moves forward: it jumps by a when below a, otherwise continues from the
		    // last block. Because tobin keeps only the low a bits, any 2^a consecutive values
		    // cover every a-bit pattern once, so the start value changes only the order within a
		    // block.
		    if(code<a)
		    {code=code+a;}
		    // p becomes 2^a, one glue per possible output pattern of a side with a entries.
		    int p=2;
		    for (int m=1;m<sidelengtharr[i];m=m+1)
		    {
			  p=p*2;
		    }
		    if (sidelengtharr[i]==0){
			p=0;}
		    // An empty side gets one null glue with number 0 and code 3; flag records it so it is
		    // left out of the count of glues used.
		    if (p==0)
		    {
		    	glue[glrows][0]=0;
			    glue[glrows][1]=0;
			    glue[glrows][2]=3;
				glrows=glrows+1;
				flag=1;
		    }
		    // Glue numbers start at 1 and run on across blocks. For lengths 1 and 2, code becomes
		    // 1, glues 1 and 2 get tobin(1,1)=5 and tobin(2,1)=4, then code 3 to 6 give glues 3 to
		    // 6 the codes 55, 44, 45, 54.
		    for (int m=0;m<p;m=m+1)
		    {
		      glue[glrows][0]=gno;
		      glue[glrows][1]=a;
		      glue[glrows][2]=tobin(code,a);
		      glue[glrows][0]=glue[glrows][0]+1;
		      glrows=glrows+1;
		      code=code+1;
		      gno=gno+1;
		    }
		}
		//end of glue no. generation...start of glue table generation
        String headers="\n in binary format..the glues we have used are\n";
        headers=headers.concat("\n");
        headers=headers.concat("Glue no");
        headers=headers.concat("\t");
        headers=headers.concat("no. of bits");
        headers=headers.concat("\t");
        headers=headers.concat("binary code");
        
	    for(int i=0;i<glrows;i=i+1)
	    {
	    	String gl=""+glue[i][0];
	    	headers=headers.concat("\n");
	        headers=headers.concat(gl);
	        gl=""+glue[i][1];
	    	headers=headers.concat("\t");
	    	headers=headers.concat("\t");
	    	headers=headers.concat(gl);
	    	headers=headers.concat("\t");
	    	headers=headers.concat("\t");
	    	// Prints the code's digits from the most significant one: the number is first reversed
	    	// into rev, then rev is read from its units digit. Code 45 gives rev 54 and prints
	    	// "01"; 4 and 5 print as 0 and 1, and 3 prints "null".
	    	int a1=glue[i][2],i1=1,i2=0;
	    	int a2=a1;
	    	do
        	{a2=a2/10;
        	++i2;
        	}while(a2>0);
         	for (int j=1;j<i2;j=j+1)
        	{
        		i1=i1*10;
    		}
         	// reversing the digit order
         	int rev=0;
    		do
        	{
        	rev=rev+i1*(a1%10);
        	a1=a1/10;
        	i1=i1/10;
    		}while(a1>0);
        	do
        	{int digit=rev%10;
            if(digit==4){
            	headers=headers.concat("0");}
            else if (digit==5){
	            headers=headers.concat("1");}
	        else if (digit==3){
		            headers=headers.concat("null");}
            rev=rev/10;
        	}while(rev>0);
	    }
      //end of the gl table generation.. start of north. table generation
	    int[][] north=new int[noofrows][2];
	       
	    // An empty north side maps every row to the null glue 0, with 3 in the code column.
	    if(n1==0)
        {
	    	for(int u=0;u<noofrows;u=u+1){
        		north[u][0]=3;
        		north[u][1]=0;
        	}
        }
        else
        {
        for(int u=0;u<noofrows;u=u+1){
        	north[u][0]=0;
    	}
          for(int u=0;u<noofrows;u=u+1){
        	  int l1=1;
          	// Entry i of the side is packed at 10^i, so the first entry is the units digit;
          	// reversing then moves it to the highest digit. Row values 5 and 4 give 45, reversed
          	// 54, the code of glue 6 printed as "10". The packed value fits an int only for up to
          	// nine entries.
          	for(int i=0;i<n1;i=i+1)
          	{north[u][0]=north[u][0]+outputs[u][i]*l1;
          		l1=l1*10;
         	}
          	int a1=north[u][0],i2=1,digits=0;
          	do
          	{a1=a1/10;
          	digits++;
          	}while(a1>0);
          	for (int j=1;j<digits;j++)
          	{
          		i2=i2*10;
          	}
          	// reversing the digit order
          	int rev=0;
          	do
         	{
          		rev=rev+i2*(north[u][0]%10);
          		north[u][0]=north[u][0]/10;
          		i2=i2/10;
			}while(north[u][0]>0);
          	north[u][0]=rev;
			// The row takes the number of the first glue with an equal code; codes of different
			// lengths have different digit counts, so only the block for this side's length can
			// match, and with no match the number stays 0.
			for(int i=0;i<glrows;i=i+1)
			{
				if (north[u][0]==glue[i][2])
				{
					north[u][1]=glue[i][0];
					break;
				}
			}
        }
	}
	//end function north table generation
       //for east table generation
       int[][] east=new int[noofrows][2];
       // Same steps as the north table over the east entries, which sit at outputs columns n1 to
       // n1+e1-1.
       if(e1==0)
        {for(int u=0;u<noofrows;u=u+1){
        	east[u][0]=3;
        	east[u][1]=0;}
        }
	        else
	        {
	        for(int u=0;u<noofrows;u=u+1){
	        	east[u][0]=0;
	        	}
        
	          for(int u=0;u<noofrows;u=u+1){
	          	int l1=1;
	          	for(int i=n1;i<e1+n1;i=i+1)
	          	{east[u][0]=east[u][0]+outputs[u][i]*l1;
	          		l1=l1*10;
	         	}
	          	int a1=east[u][0],i2=1,digits=0;
	          	do
	          	{a1=a1/10;
	          	digits++;
	          	}while(a1>0);
	          	for (int j=1;j<digits;j++)
	          	{
	          		i2=i2*10;
	          	}
	          	int rev=0;
	          	do
	         	{
	          		rev=rev+i2*(east[u][0]%10);
	          		east[u][0]=east[u][0]/10;
	          		i2=i2/10;
				}while(east[u][0]>0);
	          	east[u][0]=rev;
				for(int i=0;i<glrows;i=i+1)
				{
					if (east[u][0]==glue[i][2])
					{
						east[u][1]=glue[i][0];
						break;
					}
				}
			}
		}
	        // South entries follow north and east, at columns n1+e1 onward; packing and lookup
	        // match the north table.
	        int[][] south=new int[noofrows][2];
	        
	      //for south table generation
	        if(s==0)
	        { 
	        	for(int u=0;u<noofrows;u=u+1){
	        		south[u][0]=3;
	        		south[u][1]=0;
	        	}
	        }
		        else
		        {
		        for(int u=0;u<noofrows;u=u+1){
		        	south[u][0]=0;
		        	}
		        
		        for(int u=0;u<noofrows;u=u+1){
		        int l1=1;
		        for(int i=n1+e1;i<n1+e1+s;i=i+1)
	          	{south[u][0]=south[u][0]+outputs[u][i]*l1;
	          		l1=l1*10;
	         	}
		        int a1=south[u][0],i2=1,digits=0;
		        do
		        {a1=a1/10;
		        digits++;
		        }while(a1>0);
		        for (int j=1;j<digits;j++)
		        {
		        	i2=i2*10;
		        }
		        int rev=0;
	          	do
	         	{
	          		rev=rev+i2*(south[u][0]%10);
	          		south[u][0]=south[u][0]/10;
	          		i2=i2/10;
		}while(south[u][0]>0);
	          	south[u][0]=rev;
			for(int i=0;i<glrows;i=i+1)
			{
				if (south[u][0]==glue[i][2])
				{
					south[u][1]=glue[i][0];
					break;
				}
			}
	            }
				}
	      //end of south table generation............  	
	        //for West table generation
	        int[][] west=new int[noofrows][2];
	        // West entries come last, at columns n1+e1+s onward, handled like the other sides.
	        if(w1==0)
	            {
	            	for(int u=0;u<noofrows;u=u+1){
	            		west[u][0]=3;
	            		west[u][1]=0;
	            	}
	            }
	            else
		        {
	            
		        for(int u=0;u<noofrows;u=u+1){
		        	west[u][0]=0;
		        }
		        
		        for(int u=0;u<noofrows;u=u+1){
		          	int l1=1;
		          	for(int i=n1+e1+s;i<n1+e1+s+w1;i=i+1)
		          	{west[u][0]=west[u][0]+outputs[u][i]*l1;
		          		l1=l1*10;
		         	}
		          	int a1=west[u][0],i2=1,digits=0;
		          	do
		          	{a1=a1/10;
		          	digits++;
		          	}while(a1>0);
		          	for (int j=1;j<digits;j++)
		          	{
		          		i2=i2*10;
		          	}
		          	int rev=0;
		          	do
		         	{   
		          		rev=rev+i2*(west[u][0]%10);
		          		west[u][0]=west[u][0]/10;
		          		i2=i2/10;
		        	}while(west[u][0]>0);
		          	west[u][0]=rev;
				for(int i=0;i<glrows;i=i+1)
				{
					if (west[u][0]==glue[i][2])
					{
						west[u][1]=glue[i][0];
						break;
					}
				}
		        }
				}	//end of west table generation	        
				headers=headers.concat("\n");
				// The null glue is not counted, so from here on glrows is the number of numbered
				// glues; the frame check and the binding strengths below use this reduced value.
				if (flag==1)
				{glrows=glrows-1;
				}
		        String glnostr=""+glrows;
		        headers=headers.concat("no of glues used till now =");
		        headers=headers.concat(glnostr);
		        int newgl=0;
		        // gls is overwritten, not appended to, on each run.
		        gls.setText(headers+newline);
		        confirmButton.setLabel("Confirmation Done");
		        okButton.setLabel("Confirmation Done");
		        north_inputs.setText(north_inputs.getText());
		        east_inputs.setText(east_inputs.getText());
		        south_inputs.setText(south_inputs.getText());
		        west_inputs.setText(west_inputs.getText());
		        repaint();
		        // Blocks further confirm clicks until Submit resets it; the frame button does not
		        // check it.
		        confirmFlag=1;
		        if (frameFlag==1)
		        {
		        	frameButton.setLabel("frame glues submitted");
		        	char[] fs=frame_inputs.getText().toCharArray();
		        	// Zeroed so each side can accumulate its digits from 0; at most 100 frame
		        	// tiles fit.
		        	int[][] frame=new int[100][4];
		        	for (int t=0;t<100;t++)
		        	{
		        		for (int j=0;j<4;j++)
		        		{
		        			frame[t][j]=0;
		        		}
		        	}
		        	// parsing the frame glues: ',' ends a glue, ';' ends a tile
		        	int pos=0,tileno=0,sideno=0;
		        	// Digits build a decimal glue number. ',' and ';' are treated alike: both
		        	// advance to the next side, wrapping to the next tile after the fourth. The
		        	// last character also closes a side, so "1,2,3,4;5,6,7,8" gives two tiles,
		        	// while a trailing ';' would advance twice. An empty text gives no frame tiles.
		        	// frame holds at most 100 tiles.
		        	while (pos<frame_inputs.getText().length())
		        	{
		        		if (fs[pos]!=','&&fs[pos]!=';')
		        		{
		        			// Each character other than ',' and ';' is taken as a digit and
		        			// extends the current glue number in decimal, so "12" gives 1 then 12.
		        			frame[tileno][sideno]=fs[pos]-'0'+frame[tileno][sideno]*10;
		        		}
		        		else
		        		{
		        			if (sideno==3)
		        			{
		        				sideno=0;
		        				tileno++;
		        			}
		        			else
		        			{
		        				sideno++;
		        			}
		        		}
		        		if (pos+1==frame_inputs.getText().length())
		        		{
		        			if (sideno==3)
		        			{
		        				sideno=0;
		        				tileno++;
		        			}
		        			else
		        			{
		        				sideno++;
		        			}
		        		}
		        		pos++;
		        	}
		        	String tiles="";
		        	int frametiles=tileno;
		        	int[] newglues=new int[1000];
		        	for (int x=0;x<1000;x++)
		        	{
		        		newglues[x]=0;
		        	}
		        	// Frame tiles come first, then one tile per truth-table row.
		        	int[][] tile=new int[frametiles+noofrows][4];
		        	for (int t=0;t<frametiles;t++)
		        	{
		        		for (int j=0;j<4;j++)
		        		{
		        			tile[t][j]=frame[t][j];
		        			// glue numbers beyond the generated table are collected as new glues
		        			if (tile[t][j]>glrows)
		        			{
		        				// A glue number above the count of generated glues is recorded
		        				// once in newglues; newgl counts the distinct ones, and each gets
		        				// strength 2 below.
		        				int found=0;
		        				for (int x=0;x<newgl;x++)
		        				{
		        					if (tile[t][j]==newglues[x])
		        					{
		        						found=1;
		        					}
		        				}
		        				if (found==0)
		        				{
		        					newglues[newgl]=tile[t][j];
		        					newgl++;
		        				}
		        			}
		        		}
		        	}
		        	int r=0;
		        	// Row r of the truth table becomes the tile whose N, E, S and W glues are the
		        	// numbers found for that row.
		        	for (int t=frametiles;t<noofrows+frametiles;t++)
		        	{
		        		tile[t][0]=north[r][1];
		        		tile[t][1]=east[r][1];
		        		tile[t][2]=south[r][1];
		        		tile[t][3]=west[r][1];
		        		r++;
		        	}
		        	// Timestamp written into the header comment of the .tiles text.
		        	String stamp=now();
		        	tiles=tiles.concat("/*This .tiles file was generated using XTile 1.0 ").concat("at ").concat(stamp)
		        			.concat("\n")
		        			.concat("developed by Alex Sample, Sam Placeholder and Chris Example, Example Institute")
		        			.concat("\n").concat("detailed documentation and tool available at www.tilelab.example/xtile")
		        			.concat("\n").concat("this .tiles file is input to Xgrow  developed by Jordan Demo, Example University ")
		        			.concat("*/").concat("\n").concat("tile edges matches {{N E S W}*}");
		        	String tiletypes=""+(frametiles+noofrows);
		        	tiles=tiles.concat("\n").concat("num tile types=").concat(tiletypes);
		        	// Binding types are the generated glues plus the distinct new frame glues; the
		        	// null glue 0 is not counted.
		        	String bindingtypes=""+(newgl+glrows);
		        	tiles=tiles.concat("\n").concat("num binding types=").concat(bindingtypes).concat("\n")
		        			.concat("tile edges={");
		        	for (int t=0;t<frametiles+noofrows;t++)
		        	{
		        		String nstr=""+tile[t][0];
		        		String estr=""+tile[t][1];
		        		String sstr=""+tile[t][2];
		        		String wstr=""+tile[t][3];
		        		tiles=tiles.concat("\n").concat("{").concat(nstr).concat("\t").concat(estr).concat("\t").concat(sstr)
		        				.concat("\t").concat(wstr).concat("}");
		        		repaint();
		        	}
		        	tiles=tiles.concat("\n").concat("}").concat("\n").concat("binding strengths=").concat("\n")
		        			.concat("{");
		        	// Strengths are listed in glue order: 1 for each generated glue, then 2 for
		        	// each new frame glue.
		        	for (int t=0;t<glrows;t++)
		        	{
		        		tiles=tiles.concat("1").concat("\t");
		        	}
		        	for (int t=0;t<newgl;t++)
		        	{
		        		tiles=tiles.concat("2").concat("\t");
		        	}
		        	tiles=tiles.concat("}").concat("\n");
		        	// The whole .tiles text replaces the area's content at once, after all tiles
		        	// are written.
		        	tls.setText(tiles+newline);
		        }
}
}

/**
 * Returns the current local time as text in DATE_FORMAT_NOW, using a fresh formatter on each call.
 */
static String now() {
    Calendar cal = Calendar.getInstance();
    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
    return sdf.format(cal.getTime());

 }
    
    /**
     * Encodes the low a bits of value as an a-digit decimal number, 4 for a 0 bit and 5 for a 1
     * bit, lowest bit in the units digit. The first loop stops after a digits or once value
     * reaches 0; the second pads the remaining high digits with 4. tobin(1,3) gives 5, then pads
     * to 445; tobin(6,2) gives 4 then 5, so 54. It is called here only with a of at least 1.
     */
    static int tobin(int value,int a)
    {
    	int exp=1,d=0,encoded=0;
    	while(true)
    	{
    		exp=1;
    		for(int x=0;x<d;x++)
    		{
    			exp=exp*10;	
    		}
        	// value%2 is the current lowest bit, turned into digit 4 or 5.
        	int digit=4+value%2;
    		value=value/2;
    		encoded+=digit*exp; 
    		d++;
    		--a;
    		if(a==0||value<1)
    		{
    			break;
    		}
    	}
    	// Reached when value ran out before a digits were written; the missing high bits are
    	// zeros, written as 4.
    	if(a>0)
    	{
    		while(true)
    		{
    			exp=1;
    			for(int x=0;x<d;x++)
    			{	
    				exp=exp*10;
    			}
    			int digit=4;
    			encoded+=digit*exp;
    			d++;
    			--a;
    			if(a<=0)
    			{	
    				break;
        	    }
        	}
    	}
    	return encoded;
    }    	
}
