/*
 * Holds one slot's actor together with a title and score read from it when set, or all three null
 * after clear.
 */
package app.blocks;

import app.sprite.IndexedPhysicsActor;

public class SaveSlot {
	IndexedPhysicsActor profile;
	String title;
	Integer score;

//***********GETTERS*****************************//
	public Integer getScore() {
		return score;
	}

	public String getTitle() {
		return title;
	}

	public IndexedPhysicsActor getProfile() {
		return profile;
	}

//***********SETTERS*****************************//
	public boolean setProfile(IndexedPhysicsActor p){
		if(p!=null){
			this.profile = p;
			this.title = p.getName();
			this.score = p.getIdVal();
			return true;
		}
		return false;
	}
	
	public void clear(){
		this.profile = null;
		this.title = null;
		this.score = null;
	}
}
