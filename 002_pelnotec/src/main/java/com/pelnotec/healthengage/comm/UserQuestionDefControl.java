/*
 * Holds the question definitions as shared static Vectors: one pair loaded from bundled resource
 * files for the system defaults, and one pair loaded from and saved to the current user's home
 * directory. Loading and saving both go through XML_UserQuestionPacker. Each load assigns a new
 * Vector reference rather than filling the existing one, so code that kept an old reference still
 * sees the old contents. The four getters scan the current-user Vectors and return the
 * UserQuestion entries whose visible flag matches, so they reflect saved data only after
 * loadCurrentUserQuestionDefVector has run.
 */
package com.pelnotec.healthengage.comm;

import com.pelnotec.healthengage.security.CryptoTool;

import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * 存储用户格式化问题。
 * 
 */

public class UserQuestionDefControl {
    static Class cachedClass;

    /**
     * The class is resolved by name once and cached in cachedClass, and the Logger is keyed on
     * that class.
     */
    private static Logger logger = Logger.getLogger( cachedClass == null
        ? ( cachedClass = loadClass( "com.pelnotec.healthengage.comm.UserQuestionDefControl" ) )
        : cachedClass );
        
	public static Vector SystemSymptomQuestionDefVector = new Vector();
	public static Vector SystemToDoQuestionDefVector = new Vector();
	
	public static Vector CurrentUserSymptomQuestionDefVector = new Vector();
	public static Vector CurrentUserToDoQuestionDefVector = new Vector();
	private CryptoTool cryptoTool;

	/**
	 * 载入系统自带的问题格式。
	 */
	public static void loadSystemQuestionDefVector()throws Exception{
		
		XML_UserQuestionPacker packer = new XML_UserQuestionPacker();
		// The two loads run in sequence, so if the second throws, the symptom Vector has already
		// been replaced.
		SystemSymptomQuestionDefVector = packer.loadUserQuestionVector( "Resource/SymptomDB.fl" );
		SystemToDoQuestionDefVector = packer.loadUserQuestionVector("Resource/ToDoDB.fl");
	}
	
	/**
	 * 载入当前用户的问题格式。
	 */
	public static void loadCurrentUserQuestionDefVector()throws Exception{
		
		XML_UserQuestionPacker packer = new XML_UserQuestionPacker();
		
		// The path is CurrentUserHomeDir, then "/", then the file name, so CurrentUserHomeDir must
		// be set before this call; a home of /data/u1 yields /data/u1/ followed by
		// DataFile_SymptomQuestionDef.
		CurrentUserSymptomQuestionDefVector = packer.loadUserQuestionVector( new StringBuffer()
						.append( ConstantsStore.CurrentUserHomeDir)
                        .append( "/" )
                        .append( ConstantsStore.DataFile_SymptomQuestionDef )
                        .toString() );
		
		
		CurrentUserToDoQuestionDefVector = packer.loadUserQuestionVector( new StringBuffer()
						.append( ConstantsStore.CurrentUserHomeDir)
                        .append( "/" )
                        .append( ConstantsStore.DataFile_ToDoQuestionDef )
                        .toString() );
		
	}	
    
	/**
	 * 存储当前用户的问题格式。
	 */
	public static void saveCurrentUserQuestionDefVector()throws Exception{
	
		logger.debug("\n\n\nsaveCurrentUserQuestionDefVector()....");
		// Both files are written to the same paths that loadCurrentUserQuestionDefVector reads.
		XML_UserQuestionPacker packer = new XML_UserQuestionPacker();
		
		
		//Symptom
		packer.saveUserQuestionVector(CurrentUserSymptomQuestionDefVector,
				new StringBuffer()
				.append(ConstantsStore.CurrentUserHomeDir)
				.append("/")
				.append(ConstantsStore.DataFile_SymptomQuestionDef)
				.toString());
		
		
		
		//ToDo
		packer.saveUserQuestionVector(CurrentUserToDoQuestionDefVector,
				new StringBuffer()
				.append(ConstantsStore.CurrentUserHomeDir)
				.append("/")
				.append(ConstantsStore.DataFile_ToDoQuestionDef)
				.toString());
		
	
	}
	
	/**
	 * Returns a new Vector, so adding or removing entries in it leaves
	 * CurrentUserSymptomQuestionDefVector unchanged, but the UserQuestion objects themselves are
	 * shared with it.
	 */
	public static Vector getCurrentUserVisibleSymptomQuestionDefVector(){
		
		Vector V = null;
		V = CurrentUserSymptomQuestionDefVector;
		
		Vector filter = new Vector();
		
		UserQuestion UQ = null;
		
		for( int i = 0; i < V.size(); i++ ){
			
			// Every element is cast to UserQuestion, so any other type in the Vector throws
			// ClassCastException.
			UQ = ( UserQuestion )V.elementAt(i);
			if( UQ.getVisible()){
				
				filter.addElement(UQ);
				
			}
			
		}
		
		return filter;		
	}
	
	
	/**
	 * This is the complement of the visible getter: together the two split the symptom list, and
	 * each keeps the original order.
	 */
	public static Vector getCurrentUserInvisibleSymptomQuestionDefVector(){
		
		Vector V = null;
		V = CurrentUserSymptomQuestionDefVector;
		
		Vector filter = new Vector();
		
		UserQuestion UQ = null;
		
		for( int i = 0; i < V.size(); i++ ){
			
			UQ = ( UserQuestion )V.elementAt(i);
			if( !UQ.getVisible()){
				
				filter.addElement(UQ);
				
			}
			
		}
		
		return filter;		
	}
	
	
	/**
	 * Same filter as the symptom getter, applied to the to-do definitions.
	 */
	public static Vector getCurrentUserVisibleToDoQuestionDefVector(){
		
		Vector V = null;
		V = CurrentUserToDoQuestionDefVector;
		
		Vector filter = new Vector();
		
		UserQuestion UQ = null;
		
		for( int i = 0; i < V.size(); i++ ){
			
			UQ = ( UserQuestion )V.elementAt(i);
			if( UQ.getVisible()){
				
				filter.addElement(UQ);
				
			}
			
		}
		
		return filter;		
	}
	
	
	/**
	 * Keeps the to-do entries whose visible flag is false.
	 */
	public static Vector getCurrentUserInvisibleToDoQuestionDefVector(){
		
		Vector V = null;
		V = CurrentUserToDoQuestionDefVector;
		
		Vector filter = new Vector();
		
		UserQuestion UQ = null;
		
		for( int i = 0; i < V.size(); i++ ){
			
			UQ = ( UserQuestion )V.elementAt(i);
			if( !UQ.getVisible()){
				
				filter.addElement(UQ);
				
			}
			
		}
		
		return filter;		
	}
	
	
   /**
    * Wraps Class.forName so that a missing class surfaces as the unchecked NoClassDefFoundError,
    * which the static logger initializer can raise without a throws clause.
    */
   static Class loadClass( String className )
    {
        try
        {
            return Class.forName( className );
        }
        catch ( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }


}
