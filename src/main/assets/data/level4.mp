# data/level4.mp: enemies: a TOUCAN flying over a TORN under the start
MUSIC:LEVELONE
PLAYER:0.1,0.84
B:LSW,1,1,1,1,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0,0,BOX,-,BACKGROUND FIT,false,0,0,0,0,false,false
S:VL1,2,0.1,2,0.1,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0,0,BOX,-,GROUND,false,0,0,0,0,false,false
S:TORN,0.06,0.06,0.06,0.06,0,0,0,0,0,0,0,LOOP,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0.1,0.1,BOX,-,PATROL VY0,false,0,0,0,0,false,false,false,NONE,NULL,0,false,0,0,0,true
S:TOUCAN,0.06,0.06,0.06,0.06,0,0,0,0,0,0,0,LOOP,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0.1,0.47,BOX,-,PATROL VY0,false,0,0,0,0,false,false,false,NONE,NULL,0,false,0,0,0,true
S:BANDERA,0.05,0.15,0.05,0.15,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,1.5,0.1,BOX,-,LOCKED,false,0,0,0,0,false,false,false,NONE,NULL,0,false,0,0,0,true
