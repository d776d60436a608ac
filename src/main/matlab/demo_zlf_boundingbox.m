function demo_zlf_boundingbox(xsize, ysize, zsize, centerx, centery, centerz)
% Saves the box with edge lengths xsize, ysize, zsize centred on (centerx, centery, centerz) as
% variable boundingbox in boundingbox.mat, in the current folder. Inputs given as text, as on the
% command line of the deployed program, are read as numbers.
switch nargin
    case 0
        xsize = 200; ysize = 100; zsize = 100;
        centerx = 5; centery = 12; centerz = 9;
end
in = {xsize, ysize, zsize, centerx, centery, centerz};
text = cellfun(@ischar, in);
in(text) = num2cell(str2double(in(text)));
[xsize, ysize, zsize, centerx, centery, centerz] = in{:};
boundingbox = myBoundingBox(xsize, ysize, zsize, centerx, centery, centerz);
boundingbox = double(boundingbox);
save('boundingbox.mat', 'boundingbox', '-mat');
