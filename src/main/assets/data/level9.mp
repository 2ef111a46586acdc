# data/level9.mp: a teleport door (TRU2) at the start leading to a door far on
MUSIC:LEVELONE
PLAYER:0.1,0.1
B:LSW,1,1,1,1,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0,0,BOX,-,BACKGROUND FIT,false,0,0,0,0,false,false
S:VL1,2,0.1,2,0.1,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0,0,BOX,-,GROUND,false,0,0,0,0,false,false
S:TRU2,0.08,0.2,0.08,0.2,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0.1,0.1,BOX,2,ENTER_ LOCKED SENSOR,false,0,0,0,0,false,false
S:TRU2,0.08,0.2,0.08,0.2,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,1.2,0.1,BOX,1,ARRIVE_ LOCKED SENSOR,false,0,0,0,0,false,false
S:BANDERA,0.05,0.15,0.05,0.15,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,1.5,0.1,BOX,-,LOCKED,false,0,0,0,0,false,false,false,NONE,NULL,0,false,0,0,0,true
