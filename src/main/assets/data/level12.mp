# data/level12.mp: the bonus balloon: a chest (no body) at the start, its reward two bombs (RWD_5B)
MUSIC:LEVELTWO
PLAYER:0.1,0.1
B:LSW,1,1,1,1,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0,0,BOX,-,BACKGROUND FIT,false,0,0,0,0,false,false
S:VL1,2,0.1,2,0.1,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0,0,BOX,-,GROUND,false,0,0,0,0,false,false
S:CO18,0.06,0.08,0.06,0.08,0,0,0,0,0,0,0,LOOP,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0.1,0.1,NONE,-,RWD_5B,false,0,0,0,0,false,false
S:BANDERA,0.05,0.15,0.05,0.15,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,1.5,0.1,BOX,-,LOCKED,false,0,0,0,0,false,false,false,NONE,NULL,0,false,0,0,0,true
