# data/level10.mp: a mushroom under the start, a one-way platform over it; a spike hazard to the right
MUSIC:LEVELONE
PLAYER:0.1,0.25
B:LSW,1,1,1,1,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0,0,BOX,-,BACKGROUND FIT,false,0,0,0,0,false,false
S:VL1,2,0.1,2,0.1,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0,0,BOX,-,GROUND,false,0,0,0,0,false,false
S:MUSH,0.06,0.06,0.06,0.06,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0.1,0.1,BOX,-,LOCKED,false,0,0,0,0,false,false
S:VL1,0.4,0.05,0.4,0.05,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0.0,0.45,BOX,-,PLATAFORM,false,0,0,0,0,false,false
S:CONCRETO,0.06,0.04,0.06,0.04,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0.5,0.1,BOX,-,KILL LOCKED,false,0,0,0,0,false,false
S:BANDERA,0.05,0.15,0.05,0.15,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,1.5,0.1,BOX,-,LOCKED,false,0,0,0,0,false,false,false,NONE,NULL,0,false,0,0,0,true
