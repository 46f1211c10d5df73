/*
 * Gives food entities a string id with id-based identity. equals needs the same runtime class and
 * equal non-null ids, so an object with a null id is not even equal to itself, and hashCode
 * follows the id. The comparator casts both arguments to Entity and orders their ids as strings.
 */
package com.pelnotec.healthengage.depression.food.beans;

import java.util.Comparator;

public class Entity {
    protected String id;
    
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public boolean equals(Object obj) {
        boolean rezult = false;
        
        if(getId() != null && obj != null && obj.getClass() == this.getClass() && 
            (((Entity) obj).getId() != null) && getId().equals(((Entity) obj).getId())) {

            rezult = true;
        }
        
        return rezult;
    }
    
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }
    
    public static Comparator getIdComparator() {
        Comparator rezult = null;
        
        rezult = new Comparator() {
          public int compare(Object arg0 , Object arg1) {
              int rezult = 0;
              
              Entity e1 = (Entity) arg0;
              Entity e2 = (Entity) arg1;
              
              // A null id on either side throws NullPointerException.
              rezult = e1.getId().compareTo(e2.getId());

              return rezult;
          }
        };
        
        return rezult;
    }
}
