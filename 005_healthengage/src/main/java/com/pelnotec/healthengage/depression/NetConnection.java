package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.security.CryptoTool;

/**
 * NetConnection
 *
 */
public class NetConnection { 
/**
 *  Data fields
 */  
  static String SessionCookie;
  static String SID;            // parsed from SessionCookie


/**
 *  check Mac update info from server
 */  
  public static String checkMacUpdateInfoFromServer(String CurrentVersion) throws Exception {
    // Any response, including an error text from the server, is passed back unchanged to the
    // caller.
    java.net.URL ServletURL = new java.net.URL(SessionStore.ServletMac_URL);
    return sendStringToServer(CurrentVersion, ServletURL);
  }

/**
 *  parse session ID cookie
 *  Sets SID to the part of SessionCookie before the first ';',
 *  provided it contains a '=' ahead of that ';'.
 */  
  public static void parseCookie() {
    // A null cookie leaves SID unchanged. For example, "JSESSIONID=ab12; Path=/" sets SID to
    // "JSESSIONID=ab12", keeping the name and the '='.
    if (SessionCookie != null) {
      int startIndex = SessionCookie.indexOf("=");
      int endIndex   = SessionCookie.indexOf(";");
      // With no ';' endIndex is -1, and with '=' after the first ';' the test also fails; either
      // way SID keeps its previous value.
      if ((startIndex >= 0) && (endIndex > startIndex)) {
        SID = SessionCookie.substring(0, endIndex);
      }  
    }
    return;
  }

/**
 *  send an encrypted String out and get a decrypted String back
 *@Param string      the plain String to send
 *@Param ServletURL  the servlet to send it to
 *@Return the decrypted String from the server
 */  
  public static String sendStringToServer(String string, java.net.URL ServletURL) throws Exception {
    java.net.URLConnection  connection    = null;          
    java.io.ObjectOutputStream      objectOS    = null;
        
    System.out.println("\n\n\nBegin NectConnection.sendStringToServer()............." );  
    
    System.out.println("servlet URL = " + ServletURL );  
    System.out.println("original String = \n" +  string );
    
    // The request and the response each get their own CryptoTool instance, so neither direction
    // reuses state from the other.
    CryptoTool cryptoTool = new CryptoTool(); 
    String encryptedString = cryptoTool.encrypt(string); 

/**
 *  send out
 */  
    connection = ServletURL.openConnection();
    // Caching is off so every call reaches the servlet instead of reusing an earlier reply.
    connection.setUseCaches(false);
    // Output must be enabled before getOutputStream, or the connection refuses to write the
    // request body.
    connection.setDoOutput(true);                           
    connection.setDoInput(true);
    connection.setRequestProperty("Content-type", "application/octet-stream");
    
    // The body is a Java serialization stream holding one String, so the servlet must read it with
    // ObjectInputStream.
    java.io.ObjectOutputStream objectOut = new java.io.ObjectOutputStream(connection.getOutputStream());
    objectOut.writeObject(encryptedString);
    objectOut.flush();
    // The request body is finished before the response is read; on HTTP connections getInputStream
    // sends the request and waits for the reply.
    objectOut.close();
    


/**
 *  get response
 */  
    java.io.BufferedInputStream bufferedInputStream = null;
    bufferedInputStream = new java.io.BufferedInputStream(connection.getInputStream());
    
    java.io.ObjectInputStream ObjectIS = new java.io.ObjectInputStream(connection.getInputStream());
    // The filter admits only java.lang.String and rejects every other class during readObject, so
    // the cast below cannot fail on a non-null object.
    ObjectIS.setObjectInputFilter(java.io.ObjectInputFilter.Config.createFilter("java.lang.String;!*"));
    Object ServerRespond = ObjectIS.readObject();
    ObjectIS.close();
   
    
    String serverFeedback = (String)ServerRespond;
    
    cryptoTool = new CryptoTool(); 
    serverFeedback = cryptoTool.decrypt(serverFeedback); 
    
    System.out.println("\ndecrypted server feedback String = " +  serverFeedback );            
    System.out.println("\nEnd NectConnection.sendStringToServer().............\n\n" );            
 
    return serverFeedback;
  } // end of sendStringToServer



/**
 *  sync with web. 
 *   uploads the current user info, then the current user's MRecords,
 *   and applies the user info sent back by the server.
 *@Return  true: successful
 */  
  public static boolean syncWithWeb() throws Exception {
    java.net.URL  ServletURL = null;
    java.util.Vector       userVector = null;
    
    String    XMLString = null;
    
    String UserInfoXMLFromServer = null; 
    String MRecordXMLFromServer = null;

/*****************  STEP 1 : sync up UserReg DB and local UserReg DB    ****************/

    System.out.println("\n\n\nNetConnection.syncWithWeb() begin Step 1 : ...................\n" );

    // A malformed configured URL ends the sync with false before anything is sent.
    try { 
      ServletURL = new java.net.URL(SessionStore.Servlet02_URL); 
    }
    catch (Exception e){
      System.out.println("\n\n\nNetConnection.syncWithWeb() Error\n" + e);
      return false;
    }
    
    // package user info
    userVector = new java.util.Vector<> ();
    userVector.addElement(UserInfoControl.CurrentUser);
    
    try { 
      XMLString = XML_UserInfoPacker.buildXMLStringFromUserInfoObject(UserInfoControl.CurrentUser); 
    }
    catch (Exception e){
      System.out.println("\n\n\nNetConnection.syncWithWeb() Error\n" + e);
      return false;
    }
    
    if (XMLString == null) {
      System.out.println("\n\n\nNetConnection.syncWithWeb() Error in XMLPack.buildXMLStringFromUserInfoVector(V)\n");
      return false;
    }

    
    // send XML string to update Servlet02
    try { 
      // Any I/O, crypto or serialization failure from sendStringToServer is reported as false
      // rather than thrown.
      UserInfoXMLFromServer = sendStringToServer(XMLString, ServletURL); 
    }
    catch (Exception e){
      System.out.println("\n\n\nNetConnection.syncWithWeb() Error\n" + e);
      return false;
    }
    
    // handle a potential error message from the server
    if (UserInfoXMLFromServer.startsWith("ERROR")) {
      System.out.println("\n\n\nNetConnection.syncWithWeb() Error\n");
      return false;
    }
    else if ( (!UserInfoXMLFromServer.startsWith("OK")) && 
              (!UserInfoXMLFromServer.startsWith("<XML>")) ) {
      System.out.println("\n\n\nNetConnection.syncWidthWeb() Error\nUnknown message from server !\n\n\n");
      return false;
    }
    

/*****************  STEP 2 : sync up MRecords DB and local userInfo with MRecords DB  *********************/
    
    System.out.println("\n\n\nNetConnection.syncWithWeb() begin Step 2 : ...................\n" );

    try { 
      ServletURL = new java.net.URL(SessionStore.Servlet04_URL); 
    }
    catch (Exception e){
      System.out.println("\n\n\nNetConnection.syncWidthWeb() Error\nUnknown message from server !\n\n\n");
      return false;
    }
    
    // package MRecord data to XML, prefixed with the UserID
    String UserID = UserInfoControl.CurrentUser.getUserID();
    
    // Step 2 runs only after step 1 was accepted, so a user-info failure never uploads records.
    XMLString = null;
    try { 
      XMLString = XML_MRecordPacker.buildXMLStringFromMRecordVector(MRecordControl.CurrentUserMRecordVector); }
    catch (Exception e) {
      System.out.println("\n\n\nNetConnection.syncWidthWeb() Error\nUnknown message from server !\n\n\n");
      return false;
    }
    
    // send XML string to update Servlet04
    try { 
      // The UserID is prepended with no separator, so the servlet must know where the ID ends and
      // the XML begins.
      MRecordXMLFromServer = sendStringToServer(UserID + XMLString, ServletURL); } 
    catch (Exception e) {
      System.out.println("\n\n\nNetConnection.syncWidthWeb() Error\nUnknown message from server !\n\n\n");
      return false;
    }
    
    // handle a potential error message from the server
    if (MRecordXMLFromServer.startsWith("ERROR")) {
      System.out.println("\n\n\nNetConnection.syncWithWeb() Error\n");
      return false;
    }
    else if ( (!MRecordXMLFromServer.startsWith("OK")) && 
              (!MRecordXMLFromServer.startsWith("<XML>")) ) {
      System.out.println("\n\n\nNetConnection.syncWidthWeb() Error\nUnknown message from server !\n\n\n");
      return false;
    }


/*****************  STEP 3 : apply server data   **************************************************/

    System.out.println("\n\n\nNetConnection.syncWithWeb() begin Step 3 : ...................\n" );

    // update UserInfoControl.CurrentUser
    if (!UserInfoXMLFromServer.startsWith("OK")) {
      try { 
        UserInfoControl.CurrentUser = XML_UserInfoPacker.buildUserInfoObjectFromXMLString(UserInfoXMLFromServer); }
      catch (Exception e){
        System.out.println("\n\n\nNetConnection.syncWithWeb() Error\n" + e);
        return false;
      }
      
      // The flags are set after the replacement, so they mark the object received from the server.
      UserInfoControl.CurrentUser.setRegisteredOnline(true);  
      UserInfoControl.CurrentUser.setSynced(true);
    
      // have to save to local computer......
      try { UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir); }
      catch (Exception e) {};
    } // end of if (!UserInfoXMLFromServer.startsWith("OK")) {
    
    // parse the MRecord XML sent back by the server
    if (!MRecordXMLFromServer.startsWith("OK")) {
      // Only parse errors in the returned records end the sync; the parsed vector is held locally
      // here.
      userVector = null;
      try { 
        userVector = XML_MRecordPacker.buildMRecordVectorFromXMLString(MRecordXMLFromServer); }
      catch (Exception e){
        System.out.println("\n\n\nNetConnection.syncWidthWeb() Error\nUnknown message from server !\n\n\n");
        return false;
      }
    } // end of if (!MRecordXMLFromServer.startsWith("OK")) 
        
    
    System.out.println("\n\n\nNetConnection.syncWithWeb() end Step 3 : ...................\n" );
    
    return true;

  } // end of syncWithWeb


 
}  // end NetConnection
